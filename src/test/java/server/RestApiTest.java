/*
 * Exercises the versioned REST API end to end through TestServer: configuration, creating branches
 * and tags from other references, storing and reading content by key, diffs, content hashes, the
 * reference log, namespaces, the JSON error form and gzip responses. All tests share one running
 * server and its store. Each test therefore creates references under names of its own (t1, c1, d1
 * and so on) so they do not clash. The post and put helpers add a JSON Content-Type to every
 * write.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;

class RestApiTest {

    private static final String JSON = "application/json";

    private static HttpResponse<String> post(String path, String body) throws Exception {
        return TestServer.send("POST", path, body, "Content-Type", JSON);
    }

    private static HttpResponse<String> put(String path, String body) throws Exception {
        return TestServer.send("PUT", path, body, "Content-Type", JSON);
    }

    @Test
    void configResourcesAnswerTheDefaultBranch() throws Exception {
        assertEquals("{\"defaultBranch\":\"main\"}", TestServer.get("/api/v1/config").body());
        assertEquals("{\"defaultBranch\":\"main\"}", TestServer.get("/api/v2/config").body());
    }

    @Test
    void treeResourcesCreateAReferenceFromAnotherAndListIt() throws Exception {
        // The two API versions are called with the type in different case. The tag is created from
        // the branch just made, so it depends on the first call having succeeded.
        HttpResponse<String> branch = post("/api/v1/trees/branch", "{\"name\":\"t1\",\"from\":\"main\"}");
        assertEquals(200, branch.statusCode(), branch.body());
        HttpResponse<String> tag = post("/api/v2/trees/TAG", "{\"name\":\"t1-tag\",\"from\":\"t1\"}");
        assertTrue(tag.body().startsWith("{\"type\":\"TAG\",\"name\":\"t1-tag\""), tag.body());
        String references = TestServer.get("/api/v2/trees").body();
        assertTrue(references.contains("{\"type\":\"BRANCH\",\"name\":\"t1\""), references);
        assertTrue(TestServer.get("/api/v1/trees").body().contains("\"name\":\"t1-tag\""));
    }

    @Test
    void contentIsStoredOnABranchAndReadFromAnyReference() throws Exception {
        post("/api/v2/trees/BRANCH", "{\"name\":\"c1\"}");
        assertEquals(200, put("/api/v1/contents/table.one?branch=c1", "{\"v\":1}").statusCode());
        // The tag is taken after the put, so reading through it shows that content written on a
        // branch is carried into a reference made from it.
        post("/api/v2/trees/TAG", "{\"name\":\"c1-tag\",\"from\":\"c1\"}");
        assertEquals("{\"v\":1}", TestServer.get("/api/v1/contents/table.one?ref=c1-tag").body());
    }

    @Test
    void diffListsTheKeysThatDiffer() throws Exception {
        post("/api/v2/trees/BRANCH", "{\"name\":\"d1\"}");
        // d2 starts from d1, and both get the same value under the key same. Only changed, which
        // is written on d2 alone, may appear in the diff.
        post("/api/v2/trees/BRANCH", "{\"name\":\"d2\",\"from\":\"d1\"}");
        put("/api/v1/contents/same?branch=d1", "1");
        put("/api/v1/contents/same?branch=d2", "1");
        put("/api/v1/contents/changed?branch=d2", "2");
        assertEquals("{\"keys\":[\"changed\"]}", TestServer.get("/api/v1/diff/d1/d2").body());
    }

    @Test
    void referencesWithOtherContentsGetOtherHashes() throws Exception {
        post("/api/v2/trees/BRANCH", "{\"name\":\"h1\"}");
        post("/api/v2/trees/BRANCH", "{\"name\":\"h2\"}");
        put("/api/v1/contents/k?branch=h1", "1");
        // The put answer carries the reference's new hash, so the text from the hash field onward
        // is compared between the two branches.
        String h1 = put("/api/v1/contents/m?branch=h1", "2").body();
        // a key that reads like two entries of the other branch
        String h2 = put("/api/v1/contents/k=1,%20m?branch=h2", "2").body();
        // h1 holds k=1 and m=2, while h2 holds one key, "k=1, m" (the %20 is a space), with value
        // 2. Joined as key=value pairs with a comma and space, both would read k=1, m=2. Equal
        // hashes would therefore mean the entries are not kept apart.
        assertNotEquals(h1.substring(h1.indexOf("\"hash\"")), h2.substring(h2.indexOf("\"hash\"")));
    }

    @Test
    void refLogListsChangesSinceAnInstant() throws Exception {
        post("/api/v2/trees/BRANCH", "{\"name\":\"r1\"}");
        // The pause places r1's creation strictly before the instant taken next, so since
        // separates the two changes even on a fast clock.
        Thread.sleep(5);
        String since = java.time.Instant.now().toString();
        post("/api/v2/trees/BRANCH", "{\"name\":\"r2\"}");
        String log = TestServer.get("/api/v1/reflog?since=" + since).body();
        assertTrue(log.contains("\"reference\":\"r2\""), log);
        assertTrue(!log.contains("\"reference\":\"r1\""), log);
    }

    @Test
    void namespaceIsCreatedAndReturned() throws Exception {
        // A namespace put takes no body. The key ns.a is split at the dot into its elements, and
        // reading it back as content gives the same JSON.
        assertEquals("{\"type\":\"NAMESPACE\",\"elements\":[\"ns\",\"a\"]}", put("/api/v1/namespaces/ns.a", null).body());
        assertEquals("{\"type\":\"NAMESPACE\",\"elements\":[\"ns\",\"a\"]}", TestServer.get("/api/v1/contents/ns.a").body());
    }

    @Test
    void errorsAnswerTheJsonErrorForm() throws Exception {
        // Two dots in a row leave an empty element, which the key check rejects with 400 and a
        // message naming the key.
        assertEquals("{\"status\":400,\"reason\":\"Bad Request\",\"message\":\"Invalid ContentKey 'a..b'\"}",
                TestServer.get("/api/v1/contents/a..b").body());
        // An unknown type in the path and a since value that cannot parse as an instant are client
        // errors, while reading through an unknown reference is not found.
        assertEquals(400, post("/api/v2/trees/FOO", "{\"name\":\"x\"}").statusCode());
        assertEquals(400, TestServer.get("/api/v1/reflog?since=yesterday").statusCode());
        assertEquals(404, TestServer.get("/api/v1/contents/k?ref=missing").statusCode());
        post("/api/v2/trees/BRANCH", "{\"name\":\"e1\"}");
        // Creating e1 a second time clashes with the first create and must answer 409 with a JSON
        // body.
        HttpResponse<String> conflict = post("/api/v2/trees/BRANCH", "{\"name\":\"e1\"}");
        assertEquals(409, conflict.statusCode());
        assertEquals(JSON, conflict.headers().firstValue("Content-Type").orElseThrow());
        // A truncated body fails to parse and a name of the wrong JSON type fails to bind; both
        // must give 400.
        assertTrue(post("/api/v2/trees/BRANCH", "{\"name\":").body().startsWith("{\"status\":400,"));
        assertEquals(400, post("/api/v2/trees/BRANCH", "{\"name\":[1]}").statusCode());
    }

    @Test
    void gzipIsSentWhenAccepted() throws Exception {
        // start is needed because this test sends through CLIENT directly instead of
        // TestServer.send, which would start the servers itself.
        TestServer.start();
        HttpResponse<byte[]> response = TestServer.CLIENT.send(HttpRequest.newBuilder(URI.create("http://localhost:8080/api/v2/config"))
                .header("Accept-Encoding", "gzip").build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals("gzip", response.headers().firstValue("Content-Encoding").orElseThrow());
        // The body is inflated by hand because the byte handler does not decode it. Equal bytes
        // show that the gzip stream holds the plain answer.
        byte[] body = new GZIPInputStream(new java.io.ByteArrayInputStream(response.body())).readAllBytes();
        assertArrayEquals("{\"defaultBranch\":\"main\"}".getBytes(), body);
    }
}
