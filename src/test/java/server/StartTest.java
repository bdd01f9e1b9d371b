package server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void unknownPathPassesTheFiltersAndAnswers404() throws Exception {
        assertEquals(404, TestServer.get("/no-such-path").statusCode());
    }
}
