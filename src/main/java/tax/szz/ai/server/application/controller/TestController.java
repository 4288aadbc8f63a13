/*
 * Exposes three HTTP endpoints that each obtain a ChatGPT-backed ChatBlender from ChatFactory and
 * hand it a request. The first sends a fixed message and returns the whole completion as the body.
 * The second streams the answer to a query-string question as server-sent events, through a
 * ResponseBodyEmitter fed by a listener. The third requests an image from a prompt. No state is
 * shared between calls; each call builds its own request and looks up its own blender.
 */
package tax.szz.ai.server.application.controller;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyEmitter;

import tax.szz.ai.sdk.api.ChatBlender;
import tax.szz.ai.sdk.api.Response;
import tax.szz.ai.sdk.api.entity.chat.CompletionRequest;
import tax.szz.ai.sdk.api.entity.chat.Message;
import tax.szz.ai.sdk.api.entity.image.ImageRequest;
import tax.szz.ai.sdk.core.factory.ChatFactory;
import tax.szz.ai.sdk.provider.SupplierType;
import tax.szz.ai.sdk.provider.chatgpt.listener.DefaultChatgptEventSourceListener;

@RestController
public class TestController {

    /**
     * Takes no input and sends one hardcoded user message. The provider's Response is returned as
     * the JSON body, and println only echoes it to standard output.
     */
    @PostMapping("/api/chatgpt/completion/not")
    public Response chatgpt_completion_not_stream() {
        ChatBlender chatBlender = ChatFactory.acquireChatBlender(SupplierType.CHATGPT);
        Message message = new Message("user", "讲个笑话吧");
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        CompletionRequest request = CompletionRequest.builder()
                .messages(messages)
                .build();
        Response response = chatBlender.completions(request);
        System.out.println("response = " + response);

        return response;
    }


    @GetMapping("/api/chatgpt/completion/sse")
    public ResponseBodyEmitter sseEmitter(String question, HttpServletResponse response) {
        // These headers are set before the emitter is returned, so the client treats the body as
        // an uncached UTF-8 event stream.
        response.setContentType("text/event-stream");
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Cache-Control", "no-cache");

        Message message = Message.of(question);
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        CompletionRequest request = CompletionRequest.builder()
                .messages(messages)
                .stream(true)
                .build();

        // Emitter times out after three minutes
        ResponseBodyEmitter emitter = new ResponseBodyEmitter(180000L);
        // The listener receives the provider's streamed events and writes them to this emitter,
        // which Spring passes on to the client.
        DefaultChatgptEventSourceListener listener = new DefaultChatgptEventSourceListener(emitter);

        ChatBlender chatBlender = ChatFactory.acquireChatBlender(SupplierType.CHATGPT);
        chatBlender.completions(request, listener);
        // Returning the emitter keeps the HTTP response open until the emitter is completed or the
        // timeout runs out.
        return emitter;
    }

    @GetMapping("/api/chatgpt/image")
    public Response image(String prompt) {
        // The prompt comes straight from the query string; the builder sets only the prompt and
        // leaves every other image option unset.
        ChatBlender chatBlender = ChatFactory.acquireChatBlender(SupplierType.CHATGPT);
        ImageRequest request = ImageRequest.builder()
                .prompt(prompt)
                .build();
        return chatBlender.generateImage(request);
    }

}
