/*
 * Immutable holder for a provider's reply, parsed as a JSON tree.
 */
package tax.szz.ai.sdk.api;

import com.fasterxml.jackson.databind.JsonNode;

import lombok.Value;

@Value
public class Response {

    JsonNode data;
}
