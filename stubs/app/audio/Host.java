// Stand-in for a class of Media3/ExoPlayer (renamed here Host).
package app.audio;

public class Host extends app.renderers.CallbackOwner {
    public app.journal.JournalJsonHelper dispatcher;
    public app.renderers.Callbacks pendingCallbacks;
}
