/*
 * Hands out chat clients: every call, whatever supplier type is passed, returns the one shared
 * ChatgptBlender created when the class loads.
 */
package tax.szz.ai.sdk.core.factory;

import tax.szz.ai.sdk.api.ChatBlender;
import tax.szz.ai.sdk.provider.SupplierType;
import tax.szz.ai.sdk.provider.chatgpt.ChatgptBlender;

public class ChatFactory {

    private static final ChatBlender CHATGPT = new ChatgptBlender();

    public static ChatBlender acquireChatBlender(SupplierType type) {
        return CHATGPT;
    }
}
