// Stand-in for AppCompat's MenuAdapter (obfuscated name): the menu's items as list rows; c is forceShowIcon.
package popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class j extends BaseAdapter {
    public final m_2 menu;
    public boolean c;

    public j(m_2 menu, LayoutInflater inflater, boolean overflowOnly, int itemLayout) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return menu.f.size();
    }

    @Override
    public Object getItem(int position) {
        return menu.f.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is a plain TextView showing only the title. The inflater, item layout and c are
        // never used, unlike AppCompat's MenuAdapter, which inflates item views.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(menu.f.get(position).getTitle());
        return view;
    }
}
