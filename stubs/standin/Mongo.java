// A small working replacement for MongoDB (in-memory mongo-java-server), for local runs and tests.
package standin;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public final class Mongo {
    // Stop with shutdownNow(); the bound port is getLocalAddress().getPort().
    public static MongoServer start(int port) {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", port);
        return server;
    }

    public static void main(String[] args) {
        MongoServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 27017);
        System.out.println("MongoDB stand-in on mongodb://localhost:" + server.getLocalAddress().getPort());
    }
}
