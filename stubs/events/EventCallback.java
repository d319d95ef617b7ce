// Stand-in for the AppBrain event callback: receives the SDK's events and messages.
package events;

public interface EventCallback {
    void onEvent(String key, String value);

    void onMessage(String message, String url);
}
