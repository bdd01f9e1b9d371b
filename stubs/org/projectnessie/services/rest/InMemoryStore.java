// Part of the plain REST stand-ins: the one shared in-memory store, not a class of the application.
package org.projectnessie.services.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import javax.validation.ValidationException;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Keeps every reference and its key-to-JSON contents in memory with no commits. The hash of a
 * Reference is the first 16 bytes of a SHA-256 over its contents, unlike Nessie, where a hash
 * names a commit. So two references with equal contents share a hash, and undoing a change brings
 * the old hash back.
 */
public final class InMemoryStore {

    private static final InMemoryStore INSTANCE = new InMemoryStore(
            ConfigProvider.getConfig().getOptionalValue("server.default-branch", String.class).orElse("main"));

    public record Reference(ReferenceType type, String name, String hash) {
    }

    public record RefLogEntry(String time, String operation, String reference, String hash, String detail) {
    }

    private record Ref(ReferenceType type, Map<String, JsonNode> contents) {
    }

    private final String defaultBranch;
    private final Map<String, Ref> refs = new TreeMap<>();
    private final List<RefLogEntry> refLog = new ArrayList<>();

    private InMemoryStore(String defaultBranch) {
        this.defaultBranch = defaultBranch;
        refs.put(defaultBranch, new Ref(ReferenceType.BRANCH, new TreeMap<>()));
        log("CREATE_REFERENCE", defaultBranch, null);
    }

    public static InMemoryStore get() {
        return INSTANCE;
    }

    public String defaultBranch() {
        return defaultBranch;
    }

    public synchronized List<Reference> references() {
        return refs.keySet().stream().map(this::reference).toList();
    }

    public synchronized Reference create(ReferenceType type, String name, String from) {
        if (name == null || !name.matches("[\\w.-]+")) {
            throw new ValidationException("Invalid reference name '" + name + "'");
        }
        if (refs.containsKey(name)) {
            throw new StoreException.Conflict("Reference '" + name + "' already exists");
        }
        String source = orDefault(from);
        refs.put(name, new Ref(type, new TreeMap<>(ref(source).contents())));
        return log("CREATE_REFERENCE", name, "from " + source);
    }

    public synchronized JsonNode content(String ref, ContentKey key) {
        ref = orDefault(ref);
        JsonNode value = ref(ref).contents().get(key.toString());
        if (value == null) {
            throw new StoreException.NotFound("No content '" + key + "' on '" + ref + "'");
        }
        return value;
    }

    public synchronized Reference put(String branch, ContentKey key, JsonNode value) {
        branch = orDefault(branch);
        branch(branch).contents().put(key.toString(), value);
        return log("PUT_CONTENT", branch, key.toString());
    }

    public synchronized JsonNode createNamespace(String branch, Namespace namespace) {
        branch = orDefault(branch);
        Map<String, JsonNode> contents = branch(branch).contents();
        if (contents.containsKey(namespace.toString())) {
            throw new StoreException.Conflict("Key '" + namespace + "' already exists on '" + branch + "'");
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode().put("type", "NAMESPACE");
        namespace.elements().forEach(node.putArray("elements")::add);
        contents.put(namespace.toString(), node);
        log("CREATE_NAMESPACE", branch, namespace.toString());
        return node;
    }

    /**
     * Returns only the sorted keys whose values differ, where Nessie's diff also gives the content
     * on each side of every key.
     */
    public synchronized List<String> diff(String from, String to) {
        Map<String, JsonNode> a = ref(from).contents();
        Map<String, JsonNode> b = ref(to).contents();
        TreeSet<String> keys = new TreeSet<>(a.keySet());
        keys.addAll(b.keySet());
        keys.removeIf(k -> Objects.equals(a.get(k), b.get(k)));
        return List.copyOf(keys);
    }

    public synchronized List<RefLogEntry> refLog(Instant since) {
        return refLog.stream().filter(e -> since == null || !Instant.parse(e.time()).isBefore(since)).toList();
    }

    private String orDefault(String ref) {
        return ref == null ? defaultBranch : ref;
    }

    private Ref ref(String name) {
        Ref ref = refs.get(name);
        if (ref == null) {
            throw new StoreException.NotFound("Reference '" + name + "' not found");
        }
        return ref;
    }

    private Ref branch(String name) {
        Ref ref = ref(name);
        if (ref.type() != ReferenceType.BRANCH) {
            throw new StoreException.Conflict("Reference '" + name + "' is not a branch");
        }
        return ref;
    }

    private Reference reference(String name) {
        Ref ref = refs.get(name);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(JsonNodeFactory.instance.objectNode().setAll(ref.contents()).toString()
                            .getBytes(StandardCharsets.UTF_8));
            return new Reference(ref.type(), name, HexFormat.of().formatHex(digest, 0, 16));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reference log(String operation, String name, String detail) {
        Reference reference = reference(name);
        refLog.add(new RefLogEntry(Instant.now().toString(), operation, name, reference.hash(), detail));
        return reference;
    }
}
