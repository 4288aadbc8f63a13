/*
 * Provider-neutral contract for chat completions, either returned whole or streamed to an SSE
 * listener, and for image generation.
 */
package tax.szz.ai.sdk.api;

import okhttp3.sse.EventSourceListener;
import tax.szz.ai.sdk.api.entity.chat.CompletionRequest;
import tax.szz.ai.sdk.api.entity.image.ImageRequest;

public interface ChatBlender {

    Response completions(CompletionRequest request);

    void completions(CompletionRequest request, EventSourceListener listener);

    Response generateImage(ImageRequest request);
}
