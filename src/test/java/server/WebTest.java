/*
 * Checks the static resources and OpenAPI pages the server serves. Each path of a fixed list must
 * answer 200 and an unlisted one 404. The OpenAPI document must come as YAML or JSON, chosen by
 * path, extension or format parameter, and must list the API paths. The Swagger UI must redirect
 * from its bare path and load the document from /q/openapi.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class WebTest {

    // the 48 known paths of StaticResourcesProcessor.runtimeInit
    private static final String STATIC_PATHS =
            "/ /asset-manifest.json /branchIcon.svg /delta.png /favicon.ico /health-ui/ "
            + "/health-ui/bootstrap.min.css /health-ui/bootstrap.min.js /health-ui/favicon.ico "
            + "/health-ui/healthui.js /health-ui/index.html /health-ui/jquery.min.js /health-ui/logo.png "
            + "/health-ui/refresh.png /health-ui/settings.png /health-ui/style.css /iceberg.png /index.html "
            + "/logo.svg /logo192.png /logo512.png /manifest.json /openapi-ui/ /openapi-ui/favicon.ico "
            + "/openapi-ui/index.html /openapi-ui/logo.png /openapi-ui/oauth2-redirect.html /openapi-ui/style.css "
            + "/openapi-ui/swagger-ui-bundle.js /openapi-ui/swagger-ui-bundle.js.map "
            + "/openapi-ui/swagger-ui-standalone-preset.js /openapi-ui/swagger-ui-standalone-preset.js.map "
            + "/openapi-ui/swagger-ui.css /openapi-ui/swagger-ui.css.map /openapi-ui/theme-feeling-blue.css "
            + "/openapi-ui/theme-flattop.css /openapi-ui/theme-material.css /openapi-ui/theme-monokai.css "
            + "/openapi-ui/theme-muted.css /openapi-ui/theme-newspaper.css /openapi-ui/theme-outline.css "
            + "/robots.txt /spinner.gif /static/css/main.3d9a3219.css /static/js/main.ed74064a.js "
            + "/static/js/main.ed74064a.js.LICENSE.txt /template/ /template/index.html ";

    @Test
    void everyKnownStaticPathAnswersAndAnUnknownOneIsNotFound() throws Exception {
        // Each path is followed by one space, so splitting on it gives the paths. The count check
        // catches a list that lost or gained an entry.
        String[] paths = STATIC_PATHS.trim().split(" ");
        assertEquals(48, paths.length);
        for (String path : paths) {
            assertEquals(200, TestServer.get(path).statusCode(), path);
        }
        // The root page must reference the bundled script by its hashed name, the same name that
        // appears in the list.
        assertTrue(TestServer.get("/").body().contains("/static/js/main.ed74064a.js"));
        // A path under a served directory that is not in the list still answers 404.
        assertEquals(404, TestServer.get("/static/js/missing.js").statusCode());
    }

    @Test
    void openApiDocumentListsTheApiPathsInEachFormat() throws Exception {
        HttpResponse<String> yaml = TestServer.get("/q/openapi");
        // Plain /q/openapi answers YAML, while the .json extension and format=json both switch to
        // JSON.
        assertTrue(yaml.headers().firstValue("Content-Type").orElseThrow().startsWith("application/yaml"));
        assertTrue(yaml.body().contains("  /api/v2/trees:"), yaml.body());
        for (String path : new String[] { "/q/openapi.json", "/q/openapi?format=json" }) {
            HttpResponse<String> json = TestServer.get(path);
            assertTrue(json.headers().firstValue("Content-Type").orElseThrow().startsWith("application/json"), path);
            assertTrue(json.body().contains("\"/api/v1/contents/{key}\""), path);
        }
        // The YAML body begins with a document marker followed by the OpenAPI version line.
        assertTrue(TestServer.get("/q/openapi.yaml").body().startsWith("---\nopenapi: 3.0.3"));
        assertTrue(TestServer.get("/q/openapi.yml").body().contains("/api/v1/reflog"));
    }

    @Test
    void swaggerUiLoadsTheDocumentFromQOpenapi() throws Exception {
        // Without the trailing slash the UI path redirects; the form with the slash serves the
        // page.
        assertEquals(302, TestServer.get("/q/swagger-ui").statusCode());
        // The page must point at the same document the previous test reads from /q/openapi.
        assertTrue(TestServer.get("/q/swagger-ui/").body().contains("const documentpath = '/q/openapi';"));
        assertEquals(200, TestServer.get("/q/swagger-ui/swagger-ui-bundle.js").statusCode());
        assertEquals(200, TestServer.get("/q/swagger-ui/swagger-ui.css").statusCode());
    }
}
