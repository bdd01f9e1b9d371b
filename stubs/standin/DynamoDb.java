// A small working replacement for the DynamoDB service (JSON protocol: CreateTable and ListTables over tables kept in
// memory), for local runs and tests.
package standin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * Serves only CreateTable and ListTables of the DynamoDB JSON protocol, through one synchronized
 * handler over an in-memory table map. It checks no request signature, which DynamoDB requires.
 * Any other operation, or any method but POST, gets a 400 answer.
 */
public final class DynamoDb implements HttpHandler {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String ERR = "com.amazonaws.dynamodb.v20120810#";
    private static final String TARGET = "DynamoDB_20120810.";

    private final TreeMap<String, ObjectNode> tables = new TreeMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new DynamoDb());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("DynamoDB stand-in on http://localhost:" + server.getAddress().getPort());
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode answer;
        try {
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            String op = target != null && target.startsWith(TARGET) ? target.substring(TARGET.length()) : String.valueOf(target);
            if (!"POST".equals(exchange.getRequestMethod())) {
                op = exchange.getRequestMethod() + " " + op;
            }
            JsonNode req;
            try {
                req = JSON.readTree(exchange.getRequestBody());
            } catch (JsonProcessingException e) {
                throw new Failure("com.amazon.coral.service#SerializationException", e.getOriginalMessage());
            }
            if (req == null || !req.isObject()) {
                req = JSON.createObjectNode();
            }
            answer = switch (op) {
                case "CreateTable" -> createTable(req);
                case "ListTables" -> listTables(req);
                default -> throw new Failure("com.amazon.coral.service#UnknownOperationException", "Unknown operation: " + op);
            };
        } catch (Failure f) {
            status = 400;
            answer = JSON.createObjectNode().put("__type", f.type).put("message", f.getMessage());
        }
        byte[] body = JSON.writeValueAsBytes(answer);
        CRC32 crc = new CRC32();
        crc.update(body);
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", "application/x-amz-json-1.0");
        headers.set("x-amz-crc32", Long.toString(crc.getValue()));
        headers.set("x-amzn-RequestId", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonNode createTable(JsonNode req) {
        String name = req.path("TableName").asText("");
        // Only TableName and a non-empty KeySchema are checked, while DynamoDB also requires
        // AttributeDefinitions and limits a table name to 3 to 255 letters, digits, underscores,
        // dots and hyphens.
        if (name.isEmpty() || !req.path("KeySchema").isArray() || req.path("KeySchema").isEmpty()) {
            throw new Failure("com.amazon.coral.validate#ValidationException", "TableName and KeySchema are required");
        }
        if (tables.containsKey(name)) {
            throw new Failure(ERR + "ResourceInUseException", "Cannot create preexisting table: " + name);
        }
        ObjectNode desc = JSON.createObjectNode().put("TableName", name);
        for (String field : new String[] {"AttributeDefinitions", "KeySchema", "ProvisionedThroughput",
                "LocalSecondaryIndexes", "GlobalSecondaryIndexes", "StreamSpecification"}) {
            if (req.has(field)) {
                desc.set(field, req.get(field));
            }
        }
        // The table is ACTIVE at once, where DynamoDB first answers CREATING.
        desc.put("TableStatus", "ACTIVE")
                .put("CreationDateTime", System.currentTimeMillis() / 1000.0)
                .put("TableArn", "arn:aws:dynamodb:local:000000000000:table/" + name)
                .put("TableId", UUID.randomUUID().toString());
        if (req.has("BillingMode")) {
            desc.putObject("BillingModeSummary").put("BillingMode", req.get("BillingMode").asText());
        }
        tables.put(name, desc);
        return JSON.createObjectNode().set("TableDescription", desc);
    }

    private JsonNode listTables(JsonNode req) {
        int limit = req.path("Limit").asInt(100);
        if (limit < 1) {
            throw new Failure("com.amazon.coral.validate#ValidationException", "Limit must be at least 1");
        }
        String start = req.path("ExclusiveStartTableName").asText(null);
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode names = answer.putArray("TableNames");
        for (String name : start == null ? tables.keySet() : tables.tailMap(start, false).keySet()) {
            if (names.size() == limit) {
                answer.put("LastEvaluatedTableName", names.get(limit - 1).asText());
                break;
            }
            names.add(name);
        }
        return answer;
    }

    private static final class Failure extends RuntimeException {
        final String type;

        Failure(String type, String message) {
            super(message);
            this.type = type;
        }
    }
}
