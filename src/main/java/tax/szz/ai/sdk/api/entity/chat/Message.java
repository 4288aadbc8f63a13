/*
 * Chat message made of a role and its text; of() sets the role to user.
 */
package tax.szz.ai.sdk.api.entity.chat;

import lombok.Value;

@Value
public class Message {

    String role;
    String content;

    public static Message of(String content) {
        return new Message("user", content);
    }
}
