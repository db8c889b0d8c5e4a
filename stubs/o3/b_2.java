// Stand-in for fastjson's JSONArray (obfuscated name): a List over f.
package o3;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class b_2 extends AbstractList<Object> {
    public final List<Object> f = new ArrayList<>();

    @Override
    public Object get(int index) {
        return f.get(index);
    }

    @Override
    public int size() {
        return f.size();
    }

    @Override
    public void add(int index, Object value) {
        f.add(index, value);
    }

    @Override
    public Object set(int index, Object value) {
        return f.set(index, value);
    }

    @Override
    public Object remove(int index) {
        return f.remove(index);
    }
}
