/*
 * Relays an OpenAI event stream to a Spring ResponseBodyEmitter, reframing each event's data as an
 * SSE frame and ending the emitter when the stream closes or fails.
 */
package tax.szz.ai.sdk.provider.chatgpt.listener;

import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyEmitter;

import lombok.AllArgsConstructor;
import lombok.SneakyThrows;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

@AllArgsConstructor
public class DefaultChatgptEventSourceListener extends EventSourceListener {

    private final ResponseBodyEmitter emitter;

    @Override
    @SneakyThrows
    public void onEvent(EventSource eventSource, String id, String type, String data) {
        // The event id and type are dropped, and a final [DONE] payload is forwarded like any
        // other event.
        emitter.send("data: " + data + "\n\n");
    }

    @Override
    public void onClosed(EventSource eventSource) {
        emitter.complete();
    }

    @Override
    public void onFailure(EventSource eventSource, Throwable t, Response response) {
        emitter.completeWithError(t);
    }
}
