/*
 * Immutable image-generation request that carries only a text prompt and is sent as JSON.
 */
package tax.szz.ai.sdk.api.entity.image;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class ImageRequest {

    String prompt;
}
