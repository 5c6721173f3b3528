/*
 * Boots the whole application context with MockMvc and posts JSON bodies to job paths, returning
 * the parsed answer. Each subclass passes its api segment, which is appended to the group and
 * version prefix; job paths are then appended directly after it.
 */
package com.zenronix.dycpro.saas;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * What every part's test shares: the program's context, and posting JSON to a job's path.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class JobTestSupport {

    private final String api;

    @Autowired
    protected MockMvc mockMvc;

    JobTestSupport(String api) {
        this.api = "/SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas." + api;
    }

    protected JSONObject call(String path, Object body) throws Exception {
        String answer = mockMvc.perform(post(api + path).contentType(MediaType.APPLICATION_JSON)
                .content(JSON.toJSONString(body))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(answer);
    }

    protected String refused(String path, Object body) {
        // A failing job surfaces from perform wrapped in another exception, so the cause's message
        // is the one the job raised. A job that succeeds fails the test here.
        return assertThrows(Exception.class, () -> call(path, body)).getCause().getMessage();
    }

    protected static JSONObject body(Object... pairs) {
        // The ordered flag keeps keys in the order given. Pairs are read two at a time, so an odd
        // count throws ArrayIndexOutOfBoundsException and a non-String key throws
        // ClassCastException.
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    protected static long id() {
        return Sequence.getInstance().nextId();
    }
}
