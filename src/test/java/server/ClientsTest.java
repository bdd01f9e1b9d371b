/*
 * Checks that the three data clients the container provides reach their back ends: a pooled JDBC
 * data source, a MongoDB client and a DynamoDB client. The shared server starts once before any
 * test. Each test looks its client up as a bean from the Arc container instead of building one, so
 * the assertions cover the configured beans themselves.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.bson.Document;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.KeyType;
import software.amazon.awssdk.services.dynamodb.model.ScalarAttributeType;

class ClientsTest {

    /**
     * TestServer.start returns at once after its first call, so running this class after others
     * costs nothing.
     */
    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void dataSourceGivesPostgreSqlConnections() throws Exception {
        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection();
                ResultSet result = connection.createStatement().executeQuery("SELECT version()")) {
            assertTrue(result.next());
            // The version text is also the failure message, so an answer from another database
            // shows what did answer.
            assertTrue(result.getString(1).startsWith("PostgreSQL"), result.getString(1));
        }
    }

    @Test
    void mongoClientStoresAndFindsDocuments() {
        MongoCollection<Document> collection = Arc.container().instance(MongoClient.class).get().getDatabase("server")
                .getCollection("clients-test");
        collection.insertOne(new Document("name", "one"));
        // first() gives null when nothing matches, so a lost insert fails here with a
        // NullPointerException rather than a mismatch.
        assertEquals("one", collection.find(new Document("name", "one")).first().getString("name"));
    }

    @Test
    void dynamoDbClientCreatesAndListsTables() {
        DynamoDbClient client = Arc.container().instance(DynamoDbClient.class).get();
        // A single string hash key named id and one unit of read and write throughput make the
        // smallest table definition the request accepts.
        client.createTable(table -> table.tableName("clients-test")
                .attributeDefinitions(a -> a.attributeName("id").attributeType(ScalarAttributeType.S))
                .keySchema(k -> k.attributeName("id").keyType(KeyType.HASH))
                .provisionedThroughput(p -> p.readCapacityUnits(1L).writeCapacityUnits(1L)));
        assertTrue(client.listTables().tableNames().contains("clients-test"));
    }
}
