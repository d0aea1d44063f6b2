// Stand-in for Firebase In-App Messaging's triggered message (not served): only what the app's
// display filter (app.effects.ColorResolver.apply) reads, the type of its content.
package messages;

/** An in-app message to display: its content and the content's type (a message kind, counted from 1). */
public class DisplayMessage {
    private final Content content;

    public DisplayMessage(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    /** The message's content: its type. */
    public static class Content {
        private final int type;

        public Content(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
