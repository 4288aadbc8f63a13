/*
 * Calls TestController's chat, streaming and image endpoints through a standalone MockMvc, without
 * a Spring context.
 */
package tax.szz.ai.server.application.controller;

import static org.hamcrest.Matchers.matchesPattern;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

class TestControllerTest {

    MockMvc mvc = MockMvcBuilders.standaloneSetup(new TestController()).build();

    @Test
    void completion() throws Exception {
        // Posts with no body; the $.. scan finds a content field at any depth, and it must hold
        // the fixed prompt text.
        mvc.perform(post("/api/chatgpt/completion/not")).andExpect(jsonPath("$..content").value("讲个笑话吧"));
    }

    @Test
    void sse() throws Exception {
        // Waiting on the async result lets the streamed body finish, which must be one data frame
        // containing hi followed by the [DONE] frame.
        mvc.perform(get("/api/chatgpt/completion/sse?question=hi")).andDo(MvcResult::getAsyncResult)
                .andExpect(content().string(matchesPattern("data: \\{.*hi.*}\n\ndata: \\[DONE]\n\n")));
    }

    @Test
    void image() throws Exception {
        mvc.perform(get("/api/chatgpt/image?prompt=cat")).andExpect(jsonPath("$..url").value("http://localhost:6556/cat.png"));
    }
}
