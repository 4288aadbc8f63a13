/*
 * Immutable chat request built with a builder and serialized to JSON; the model has a default
 * unless the builder sets one.
 */
package tax.szz.ai.sdk.api.entity.chat;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class CompletionRequest {

    @Builder.Default
    String model = "gpt-3.5-turbo";
    List<Message> messages;
    boolean stream;
}
