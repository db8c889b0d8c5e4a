/*
 * Serves two kinds of subclasses through the same fields. Built from a ConnectionManager, owner is
 * that manager and store its context, and runIfAllowed gates a subclass's execute behind the
 * network and notification-setting checks in canExecute. Built from a parent parser, owner is the
 * parent and store a list of name/value pairs, and parseElement walks one XML element with a pull
 * parser, handing QualityLevel, Protection and StreamIndex children to nested parsers and
 * resolving values through findValue up the parent chain. Static helpers read integer attributes
 * and turn trigger codes into log labels.
 */
package push.trigger;

import app.bindservice.ConnectionManager;

import parsing.MissingAttributeException;

import push.core.ConfigStore;
import core.NetworkUtil;

import config.ConnectionConfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import media.ManifestParseException;

import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.IOException;
import java.util.LinkedList;

import strings.StringUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import manifest.ProtectionParser;
import manifest.QualityLevelParser;
import manifest.StreamIndexParser;

public abstract class ElementParser {
    public String code;
    public String elementName;
    /**
     * The constructor decides what owner and store hold, and methods cast them accordingly:
     * findValue and addValue need the pair list and a parser owner from the second constructor,
     * isNetworkAvailable and canExecute need a NotificationService store from the first.
     */
    public final Object owner;
    public final Object store;

    public ElementParser(ConnectionManager manager) {
        owner = manager;
        store = manager.context;
        // Every construction reloads the stored LAST_CONNECTED_TIME into the shared static
        // ConnectionConfig.lastConnectedTime; a missing or empty value resets it to 0, and a
        // non-numeric one makes Long.parseLong throw out of the constructor.
        String t = ConfigStore.getInstance((Context) store).getString("LAST_CONNECTED_TIME");
        if (t == null || !(t.length() > 0)) {
            ConnectionConfig.lastConnectedTime = 0;
        } else {
            ConnectionConfig.lastConnectedTime = Long.parseLong(t);
        }
    }

    public ElementParser(ElementParser parent, String code, String elementName) {
        this.owner = parent;
        this.code = code;
        this.elementName = elementName;
        // Each nested parser starts with its own empty value list; lookups that miss here continue
        // in the parent.
        store = new LinkedList<>();
    }

    // Maps a trigger code to a readable label for logging.
    public static String triggerDescription(String trigger) {
        String str;
        // A null or empty code returns null rather than a label.
        if (TextUtils.isEmpty(trigger)) {
            return null;
        }
        // 65535 is the no-match marker that falls through to the default branch below. The first
        // switch matches on String.hashCode, e.g. "10".hashCode() is 49*31+48 = 1567, then
        // confirms with equals because different strings can share a hash.
        char c = 65535;
        switch (trigger.hashCode()) {
            case 48:
                if (trigger.equals("0")) {
                    c = 0;
                    break;
                }
                break;
            case 49:
                if (trigger.equals("1")) {
                    c = 1;
                    break;
                }
                break;
            case 50:
                if (trigger.equals("2")) {
                    c = 2;
                    break;
                }
                break;
            case 51:
                if (trigger.equals("3")) {
                    c = 3;
                    break;
                }
                break;
            case 1567:
                if (trigger.equals("10")) {
                    c = 4;
                    break;
                }
                break;
            case 1568:
                if (trigger.equals("11")) {
                    c = 5;
                    break;
                }
                break;
            case 1569:
                if (trigger.equals("12")) {
                    c = 6;
                    break;
                }
                break;
            case 1570:
                if (trigger.equals("13")) {
                    c = 7;
                    break;
                }
                break;
            case 1571:
                if (trigger.equals("14")) {
                    c = '\b';
                    break;
                }
                break;
            case 1572:
                if (trigger.equals("15")) {
                    c = '\t';
                    break;
                }
                break;
            case 1573:
                if (trigger.equals("16")) {
                    c = '\n';
                    break;
                }
                break;
            case 1574:
                if (trigger.equals("17")) {
                    c = 11;
                    break;
                }
                break;
            case 1575:
                if (trigger.equals("18")) {
                    c = '\f';
                    break;
                }
                break;
        }
        // Each label is followed by the code and a space, e.g. "14" gives "TRIGER_SERVICE_NETSTATE
        // 14 "; codes 17 and 18 share a label, and any other non-empty code is joined after
        // "TRIGER UNKNOW:".
        switch ((int) c) {
            case 0:
                str = "TRIGER_SERVICE_OPEN";
                break;
            case 1:
                str = "TRIGER_SERVICE_SETUSER";
                break;
            case 2:
                str = "TRIGER_SERVICE_SETTING";
                break;
            case 3:
                str = "TRIGER_SERVICE_DELUSER";
                break;
            case 4:
                str = "TRIGER_SERVICE_RESTART";
                break;
            case 5:
                str = "TRIGER_SERVICE_BOOT";
                break;
            case 6:
                str = "TRIGER_SERVICE_POWER";
                break;
            case 7:
                str = "TRIGER_SERVICE_PRESENT";
                break;
            case '\b':
                str = "TRIGER_SERVICE_NETSTATE";
                break;
            case '\t':
                str = "TRIGER_SERVICE_SCREEN";
                break;
            case '\n':
                str = "TRIGER_SERVICE_SELFCHECK";
                break;
            case 11:
                str = "TRIGER_SERVICE_PROTECT";
                break;
            case '\f':
                str = "TRIGER_SERVICE_PROTECT";
                break;
            default:
                return StringUtil.concat("TRIGER UNKNOW:", trigger, " ");
        }
        return str + " " + trigger + " ";
    }

    /**
     * An absent attribute gives -1, so callers cannot tell it apart from a literal -1; a
     * non-numeric value becomes a malformed ManifestParseException with the NumberFormatException
     * as cause.
     */
    public static int parseInt(XmlPullParser parser, String name) throws ManifestParseException {
        String attributeValue = parser.getAttributeValue(null, name);
        if (attributeValue != null) {
            try {
                return Integer.parseInt(attributeValue);
            } catch (NumberFormatException e) {
                throw ManifestParseException.createMalformed(null, e);
            }
        }
        return -1;
    }

    /**
     * Same as parseInt, but an absent attribute yields the caller's default instead of -1.
     */
    public static long parseLong(XmlPullParser parser, String name, long defaultValue) throws ManifestParseException {
        String attributeValue = parser.getAttributeValue(null, name);
        if (attributeValue != null) {
            try {
                return Long.parseLong(attributeValue);
            } catch (NumberFormatException e) {
                throw ManifestParseException.createMalformed(null, e);
            }
        }
        return defaultValue;
    }

    /**
     * Unlike parseInt, absence is an error: MissingAttributeException names the attribute.
     */
    public static int parseRequiredInt(XmlPullParser parser, String name) throws ManifestParseException {
        String attributeValue = parser.getAttributeValue(null, name);
        if (attributeValue == null) {
            throw new MissingAttributeException(name, 1);
        }
        try {
            return Integer.parseInt(attributeValue);
        } catch (NumberFormatException e) {
            throw ManifestParseException.createMalformed(null, e);
        }
    }

    public abstract Object build();

    public abstract void execute();

    // Looks the key up among this element's values, then in the parent chain.
    public Object findValue(String value) {
        // Pairs are scanned oldest first, so the first value added under a key wins; the recursion
        // ends with null at a parser whose owner is null.
        LinkedList tree = (LinkedList) store;
        for (int i = 0; i < tree.size(); ++i) {
            Pair pair = (Pair) tree.get(i);
            if (((String) pair.first).equals(value)) {
                return pair.second;
            }
        }

        ElementParser parent = (ElementParser) owner;
        if (parent == null) {
            return null;
        }
        return parent.findValue(value);
    }

    // Walks this element; known child tags go to nested parsers, unknown ones are skipped.
    public Object parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // skipDepth counts open tags inside an unknown child; while it is above zero, tags are
        // only counted and text is ignored. For <Foo><Bar/></Foo> it goes 1, 2, 1, 0.
        int skipDepth = 0;
        boolean isInside = false;

        // The loop begins with the parser's current event without advancing, so a nested parser
        // created on its start tag sees that tag first and matches its elementName.
        while (true) {

            ElementParser child = null;

            String this_name;

            // Event codes are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4
            // TEXT; other events are ignored.
            switch (parser.getEventType()) {
                case 1: {
                    return null;
                }
                case 2: {
                    this_name = parser.getName();

                    // Tags before this parser's own start tag are passed over; the own tag reads
                    // its attributes and switches to the inside state.
                    if (elementName.equals(this_name)) {
                        readElement(parser);
                        isInside = true;
                    }
                    else if (isInside) {
                        if (skipDepth > 0) {
                            ++skipDepth;
                        }
                        else if (shouldParseChild(this_name)) {
                            readElement(parser);
                        }
                        else {
                            if ("QualityLevel".equals(this_name)) {
                                child = new QualityLevelParser(this, code, "QualityLevel");
                            }
                            else if ("Protection".equals(this_name)) {
                                child = new ProtectionParser(this, code, "Protection");
                            }
                            else if ("StreamIndex".equals(this_name)) {
                                child = new StreamIndexParser(this, code);
                            }

                            if (child == null) {
                                skipDepth = 1;
                            }
                            else {
                                // The nested parser consumes events up to its own end tag and
                                // returns its build() result without advancing; parser.next() at
                                // the bottom of this loop then moves past that end tag.
                                onChildParsed(child.parseElement(parser));
                            }
                        }
                    }
                } break;
                case 3: {
                    if (!isInside) {
                        break;
                    }

                    if (skipDepth > 0) {
                        --skipDepth;
                        break;
                    }

                    this_name = parser.getName();

                    onEndElement(parser);

                    // An end tag not claimed by shouldParseChild, normally this parser's own
                    // closing tag, finishes the element with build(); claimed child end tags only
                    // continue the loop.
                    if (!shouldParseChild(this_name)) {
                        return build();
                    }
                } break;
                case 4: {
                    if (isInside && skipDepth == 0) {
                        onText(parser);
                    }
                } break;
            }

            parser.next();
        }
    }

    public abstract void readElement(XmlPullParser parser) throws ManifestParseException;

    public boolean isNetworkAvailable() {
        NetworkInfo nwinfo;
        // The cast requires store to be a NotificationService, which only the ConnectionManager
        // constructor supplies.
        Context context = (NotificationService) store;

        // Without active network info the answer is false; otherwise the result comes from
        // NetworkUtil.isNetworkAvailable, and isConnected is only logged.
        nwinfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();

        if (nwinfo != null) {

            boolean isNetAvailable = NetworkUtil.isNetworkAvailable(context);

            LogUtil.d("Network_Type=" + nwinfo.getTypeName() + ", " + "Network_State = " + nwinfo.getState() + ", " + "net=" + isNetAvailable + ", " + "isconnected=" + nwinfo.isConnected());
            return isNetAvailable;
        }

        return false;
    }

    public boolean canExecute() {
        boolean networkState = isNetworkAvailable();
        boolean settingState = true;

        // No network returns false at once without reading the notification setting.
        if (!networkState) {
            LogUtil.d("networkState:" + networkState + " settingState:" + settingState + " checkState is " + networkState);
            return networkState;
        }

        String settingString = ConfigStore.getInstance((NotificationService) store).getString("setting_notify_state");

        // A missing or empty setting_notify_state leaves notifications on; otherwise only the
        // exact string "true" enables them, so "TRUE" or "false" give false.
        if (settingString != null && settingString.length() > 0) {
            settingState = "true".equals(settingString);
        }

        boolean state = networkState & settingState;

        LogUtil.d("networkState:" + networkState + " settingState:" + settingState + " checkState is " + state);
        return state;
    }

    /**
     * Subclasses supply execute and may override canExecute to change this gate, as
     * PushTriggerEvent does for type 3.
     */
    public void runIfAllowed() {
        if (canExecute()) {
            execute();
            LogUtil.d("pushtrack:" + elementName + " done");
        }
        else {
            LogUtil.d("no net or push setting close wont execute pushtrack:" + elementName + " done");
        }
    }

    /**
     * Default hooks for parseElement claim no child tags, so any unclaimed end tag while inside
     * finishes the element, and they ignore end tags, child results and text.
     */
    public boolean shouldParseChild(String child_tag_name) {
        return false;
    }

    public void onEndElement(XmlPullParser parser) {
    }

    public void onChildParsed(Object child) {
    }

    public void onText(XmlPullParser parser) {
    }

    /**
     * Appends without replacing, so a repeated name keeps its first value for findValue.
     */
    public void addValue(Object value, String name) {
        ((LinkedList) store).add(Pair.create(name, value));
    }
}
