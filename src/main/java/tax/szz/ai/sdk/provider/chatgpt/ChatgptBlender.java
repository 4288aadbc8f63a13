/*
 * Sends chat and image requests to an OpenAI-style HTTP API through one OkHttp client and one
 * Jackson mapper per instance. post builds every request from the host, a bearer key from the
 * environment and the JSON body. call runs that request synchronously and parses the reply, while
 * the streaming overload hands it to an event source.
 */
package tax.szz.ai.sdk.provider.chatgpt;

import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.SneakyThrows;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;
import tax.szz.ai.sdk.api.ChatBlender;
import tax.szz.ai.sdk.api.Response;
import tax.szz.ai.sdk.api.entity.chat.CompletionRequest;
import tax.szz.ai.sdk.api.entity.image.ImageRequest;

public class ChatgptBlender implements ChatBlender {

    /**
     * Read once when the class loads, so later changes to OPENAI_API_HOST are not seen; without it
     * the public OpenAI host is used.
     */
    private static final String HOST = System.getenv().getOrDefault("OPENAI_API_HOST", "https://api.openai.com");

    private final OkHttpClient client = new OkHttpClient();
    private final ObjectMapper mapper = new ObjectMapper();

    @Override
    public Response completions(CompletionRequest request) {
        return call("/v1/chat/completions", request);
    }

    @Override
    public void completions(CompletionRequest request, EventSourceListener listener) {
        // Returns at once, and the listener later gets each event, the close or the failure. The
        // request's stream flag is sent unchanged.
        EventSources.createFactory(client).newEventSource(post("/v1/chat/completions", request), listener);
    }

    @Override
    public Response generateImage(ImageRequest request) {
        return call("/v1/images/generations", request);
    }

    @SneakyThrows
    private Response call(String path, Object body) {
        // Blocks until the whole body arrives and parses it without looking at the status code;
        // I/O and parse errors escape unchecked.
        return new Response(mapper.readTree(client.newCall(post(path, body)).execute().body().string()));
    }

    @SneakyThrows
    private Request post(String path, Object body) {
        return new Request.Builder()
                .url(HOST + path)
                .header("Authorization", "Bearer " + System.getenv("OPENAI_API_KEY"))
                .post(RequestBody.create(mapper.writeValueAsString(body), MediaType.get("application/json")))
                .build();
    }
}
