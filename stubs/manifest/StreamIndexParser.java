// Stand-in for Media3 SsManifestParser's StreamIndexParser (the SmoothStreaming branch merged into push.trigger.ElementParser).
package manifest;

import org.xmlpull.v1.XmlPullParser;

import push.trigger.ElementParser;

public class StreamIndexParser extends ElementParser {
    public StreamIndexParser(ElementParser parent, String baseUri) {
        super(parent, baseUri, "StreamIndex");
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
