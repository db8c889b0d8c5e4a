// Stand-in for Media3 SsManifestParser's ProtectionParser (the SmoothStreaming branch merged into push.trigger.ElementParser).
package manifest;

import org.xmlpull.v1.XmlPullParser;

import push.trigger.ElementParser;

public class ProtectionParser extends ElementParser {
    public ProtectionParser(ElementParser parent, String baseUri, String tag) {
        super(parent, baseUri, tag);
    }

    @Override
    public Object build() {
        return null;
    }

    @Override
    public void execute() {
    }

    @Override
    public void readElement(XmlPullParser parser) {
    }
}
