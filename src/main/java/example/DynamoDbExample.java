/*
 * Runs as a Quarkus command-mode application. main installs the JBoss log manager and boots
 * Quarkus, which then calls run with the same arguments. run fetches the DynamoDB client bean,
 * creates one table and prints the names of the existing tables.
 */
package example;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.QuarkusApplication;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.AttributeDefinition;
import software.amazon.awssdk.services.dynamodb.model.BillingMode;
import software.amazon.awssdk.services.dynamodb.model.KeySchemaElement;
import software.amazon.awssdk.services.dynamodb.model.KeyType;
import software.amazon.awssdk.services.dynamodb.model.ScalarAttributeType;

/**
 * Example: starts the application, takes the DynamoDbClient from the bean registry, creates a
 * table (named by the first argument, "example" by default) and lists the tables.
 */
public class DynamoDbExample implements QuarkusApplication {

    public static void main(String... args) {
        // Set before Quarkus.run because java.util.logging reads this property once, when its
        // LogManager class is first initialized. Set after that, the JDK's default manager would
        // already be in place.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Quarkus.run(DynamoDbExample.class, args);
    }

    @Override
    public int run(String... args) {
        DynamoDbClient client = Arc.container().instance(DynamoDbClient.class).get();
        // With the argument orders the table is named orders; with no arguments it is named
        // example.
        String table = args.length > 0 ? args[0] : "example";
        // The only key is a string hash key named id, and billing is on demand, so no throughput
        // settings are needed. DynamoDB rejects the call if a table of that name already exists.
        client.createTable(create -> create.tableName(table).billingMode(BillingMode.PAY_PER_REQUEST)
                .attributeDefinitions(AttributeDefinition.builder().attributeName("id").attributeType(ScalarAttributeType.S).build())
                .keySchema(KeySchemaElement.builder().attributeName("id").keyType(KeyType.HASH).build()));
        System.out.println("Tables: " + client.listTables().tableNames());
        // Zero is the exit code handed back to Quarkus.
        return 0;
    }
}
