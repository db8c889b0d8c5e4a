// Stand-in for io.flutter.embedding.engine.FlutterEngine (obfuscated name).
package L9;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class c_2 {
    public final Context context;
    /** dartExecutor. */
    public final DartExecutor c = new DartExecutor();
    /** The system channels the engine creates when it is built; the view and the activity attach their plugins to them. */
    public final app.codec.EnvelopeDraft platformChannel;
    public final plugin.videoplayer.CallbackAdapter scribeChannel;
    public final plugin.videoplayer.CallbackAdapter mouseCursorChannel;
    public final channels.ChannelHandlerHolder textInputChannel = new channels.ChannelHandlerHolder();
    public final channels.ChannelHandlerHolder localizationChannel = new channels.ChannelHandlerHolder();
    public final systemchannels.TextInputChannelState restorationChannel = new systemchannels.TextInputChannelState();

    public c_2(Context context) {
        this.context = context;
        V9.g_2 messenger = c.f;
        platformChannel = new app.codec.EnvelopeDraft(messenger);
        scribeChannel = new plugin.videoplayer.CallbackAdapter(messenger, 10);
        mouseCursorChannel = new plugin.videoplayer.CallbackAdapter(messenger, 0);
        new V9.s_2(messenger, "flutter/textinput", app.channel.ChannelCodec.INSTANCE, null).b(new app.bridge.TaggedDelegate(15, textInputChannel));
        new V9.s_2(messenger, "flutter/localization", app.channel.ChannelCodec.INSTANCE, null).b(new app.bridge.TaggedDelegate(13, localizationChannel));
        new V9.s_2(messenger, "flutter/restoration").b(new app.bridge.TaggedDelegate(14, restorationChannel));
        // As FlutterEngine does: the localization plugin belongs to the engine itself.
        localizationChannel.handler = new localization.LocalizationDelegate(context);
    }
}
