/*
 * Names the AI provider a caller asks the factory for.
 */
package tax.szz.ai.sdk.provider;

public enum SupplierType {
    CHATGPT
}
