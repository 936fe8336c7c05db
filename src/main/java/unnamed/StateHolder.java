/*
 * Several unrelated jobs share one holder with two untyped slots, primary and secondary, and the
 * kind byte set by the constructor decides what those slots contain. Each interface method casts
 * the slots to the types it expects, so a holder only works for the methods that match how it was
 * built. One group of methods runs a layout pass: it sorts pending layout nodes and pushes dirty
 * flags down node chains and child trees. Others handle a WebSocket upgrade, from parsing the
 * extension header to running the frame read loop. The rest cover database reads that join events
 * with their metadata, saved-state registry operations, chaining of model load tasks, autofill,
 * text boundary search and auth token refresh.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillManager;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.text.BreakIterator;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;

public final class StateHolder
implements Callback,
Translator,
ItemSource,
Cancellable,
DatabaseFunction,
CriticalSection,
TaskContinuation,
TextBoundaryFinder,
Resolver,
FeatureFlag,
TaskListener,
AuthTokenSource {
    /**
     * Selects the role of this holder; toString and then switch on it, and the constructors set it
     * once.
     */
    public final byte kind;
    public Object primary;
    public Object secondary;

    /**
     * Allocates slot contents for a few kinds. Any kind not listed gets a 16-slot NodeVector of
     * layout nodes, which is the pending list that flushPendingNodes reads. Kind 17 gets a
     * reference vector plus a ReferenceQueue, 7 gets two LinkedHashMaps, and 14 gets a KeyedState
     * with a CapacityBuffer of 16. Kind 27 puts one ToStringEntry in both slots so toString can
     * walk from it. Kind 21 gets two synchronized weak-key maps, which is the shape
     * notifyCompletion reads.
     */
    public StateHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.primary = new NodeVector(new LayoutNodeOwner[16]);
                break;
            }
            case 17: {
                this.primary = new NodeVector(new Reference[16]);
                this.secondary = new ReferenceQueue<>();
                break;
            }
            case 7: {
                this.primary = new LinkedHashMap<>();
                this.secondary = new LinkedHashMap<>();
                break;
            }
            case 14: {
                this.primary = new KeyedState((byte) 26);
                this.secondary = new CapacityBuffer(16);
                break;
            }
            case 27: {
                ToStringEntry entry = new ToStringEntry((byte) 6);
                this.secondary = entry;
                this.primary = entry;
                break;
            }
            case 21: {
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
            }
        }
    }

    public StateHolder(byte kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Unlike the other two-value constructors, the first argument goes into secondary and the
     * second into primary.
     */
    public StateHolder(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.secondary = first;
        this.primary = second;
    }

    public StateHolder(Object first, byte kind) {
        this.kind = kind;
        this.primary = first;
    }

    public StateHolder(Object first, Object second, byte kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 10 wraps the registry directly, and secondary holds a nested kind-9 holder around the
     * same registry.
     */
    public StateHolder(StateProviderRegistry stateProviderRegistry) {
        this.kind = 10;
        this.primary = stateProviderRegistry;
        this.secondary = new StateHolder(stateProviderRegistry, (byte) 9);
    }

    /**
     * Kind 18 stores the converted lower bound in primary and the upper bound in secondary, which
     * is the layout toString prints for this kind.
     */
    public StateHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 18;
        this.primary = InsetValues.fromPlatformInsets(bounds.getLowerBound());
        this.secondary = InsetValues.fromPlatformInsets(bounds.getUpperBound());
    }

    /**
     * Kind 1 pairs an operation with a counter that starts at 0; cancel reads this counter to
     * decide whether to abort.
     */
    public StateHolder(Operation operation) {
        this.kind = 1;
        this.primary = operation;
        this.secondary = new AtomicInteger(0);
    }

    /**
     * InitChecks.verify runs only after both slots are filled.
     */
    public StateHolder(TaskSettings taskSettings) {
        this.kind = 28;
        this.secondary = new IntCounter(0);
        this.primary = taskSettings;
        InitChecks.verify();
    }

    /**
     * Walks a layout subtree recursively, starting from this node. A node whose attachLevel is 0
     * is skipped together with all its descendants. A node that is idle, attached, active and has
     * no pending measure or layout gets its node chain visited, so that every chain entry carrying
     * bit 0x100 (256) and implementing UpdatableNode receives update with its coordinator. Each
     * attached node then has dirty cleared and its children are handled the same way.
     */
    public static void propagateDirty(LayoutNodeOwner layoutNode) {
        if (layoutNode.attachLevel > 0) {
            NodeLayoutPhase state = layoutNode.layoutDelegate.state;
            NodeLayoutPhase idle = NodeLayoutPhase.Idle;
            int index = 0;
            if (state == idle && !layoutNode.hasPendingMeasure() && !layoutNode.hasPendingLayout()
                    && !layoutNode.deactivated && layoutNode.isAttached()) {
                NodeLink node = (NodeLink) layoutNode.nodeChain.head;
                // The head's aggregateKindSet combines the bits of the whole chain, so a missing
                // 0x100 bit here means no node in the chain needs a visit.
                if ((node.aggregateKindSet & 0x100) != 0) {
                    for (; node != null; node = node.next) {
                        if ((node.kindSet & 0x100) != 0) {
                            NodeLink current = node;
                            NodeVector stack = null;
                            // Runs a depth-first walk through delegating links. The first matching
                            // delegate simply replaces current. Later matches push current, if it
                            // is still set, and then themselves onto a lazily created stack. For
                            // example, with three matching delegates A, B and C, current becomes
                            // A, then A and B are pushed and current becomes null, then C is
                            // pushed. The loop ends once popNode yields null.
                            while (current != null) {
                                if (current instanceof UpdatableNode) {
                                    UpdatableNode updatable = (UpdatableNode) current;
                                    updatable.update(NodeChainUtils.requireCoordinator(updatable, 256));
                                } else if ((current.kindSet & 0x100) != 0 && current instanceof DelegatingLink) {
                                    NodeLink delegate = ((DelegatingLink) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.next) {
                                        if ((delegate.kindSet & 0x100) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector(new NodeLink[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // a single matching delegate is visited directly without using the stack
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = NodeChainUtils.popNode(stack);
                            }
                        }
                        // Once no later node in the chain carries the bit, the rest of the chain
                        // is skipped.
                        if ((node.aggregateKindSet & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }
            // The flag is cleared even when the chain visit was skipped because the node was busy
            // or detached from its owner. This lets flushPendingNodes skip nodes already reached
            // through an ancestor.
            layoutNode.dirty = false;
            NodeVector children = layoutNode.children();
            Object[] items = children.items;
            int size = children.size;
            // index is still 0 from its declaration. The loop reads the children vector's backing
            // array only up to its size.
            for (; index < size; index++) {
                propagateDirty((LayoutNodeOwner) items[index]);
            }
        }
    }

    /**
     * Completes a WebSocket upgrade. checkResponse validates the response. On an IOException the
     * client is failed with the response, the response is closed, and the exchange is marked
     * body-complete on both sides before returning. Otherwise the extension header is parsed, the
     * client is closed if the negotiated values are not acceptable, the frame writer, reader and
     * ping task are set up, and this callback's thread then blocks reading frames.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        RealWebSocket.Streams streams;
        try {
            streams = ((WebSocketClient) this.primary).checkResponse(response);
        } catch (IOException e) {
            WebSocketClient.fail((WebSocketClient) this.primary, e, response, 4);
            HttpUtil.closeQuietly(response);
            Exchange exchange = response.exchange();
            if (exchange != null) {
                exchange.bodyComplete(-1L, true, false, null);
            }
            Exchange exchange1 = response.exchange();
            if (exchange1 != null) {
                exchange1.bodyComplete(-1L, false, true, null);
            }
            return;
        }
        // Every Sec-WebSocket-Extensions header is parsed and the results are merged. Extensions
        // are split on commas, parameters on semicolons, and a name from its value on '='.
        Headers headers = response.headers();
        int size = headers.size();
        boolean perMessageDeflate = false;
        boolean clientNoContextTakeover = false;
        boolean serverNoContextTakeover = false;
        boolean unexpectedValues = false;
        Integer clientMaxWindowBits = null;
        Integer serverMaxWindowBits = null;
        for (int i = 0; i < size; i++) {
            if (HeaderUtil.name(headers, i).equalsIgnoreCase("Sec-WebSocket-Extensions")) {
                String header = HeaderUtil.value(headers, i);
                int pos = 0;
                while (pos < header.length()) {
                    // extensionEnd is the end of the current extension, at the next comma as found
                    // by the helper, and nameEnd is where its first parameter begins.
                    int extensionEnd = HttpUtil.delimiterOffsetDefault(header, ',', pos, 0, 4);
                    int nameEnd = HttpUtil.delimiterOffset(header, ';', pos, extensionEnd);
                    int nameStart = HttpUtil.trimStartIndex(pos, nameEnd, header);
                    String extensionName = header.substring(nameStart, HttpUtil.trimEndIndex(nameStart, nameEnd, header));
                    pos = nameEnd + 1;
                    // permessage-deflate is the only accepted extension. Any other name reaches
                    // the unexpectedValues assignment below, and so does a second
                    // permessage-deflate.
                    if (extensionName.equalsIgnoreCase("permessage-deflate")) {
                        if (perMessageDeflate) {
                            unexpectedValues = true;
                        }
                        while (pos < extensionEnd) {
                            int parameterEnd = HttpUtil.delimiterOffset(header, ';', pos, extensionEnd);
                            int equalsIndex = HttpUtil.delimiterOffset(header, '=', pos, parameterEnd);
                            int parameterStart = HttpUtil.trimStartIndex(pos, equalsIndex, header);
                            // name and value are trimmed of surrounding whitespace. A parameter
                            // without '=' gets a null value.
                            String name = header.substring(parameterStart,
                                    HttpUtil.trimEndIndex(parameterStart, equalsIndex, header));
                            String value;
                            if (equalsIndex < parameterEnd) {
                                equalsIndex++;
                                int valueStart = HttpUtil.trimStartIndex(equalsIndex, parameterEnd, header);
                                value = header.substring(valueStart, HttpUtil.trimEndIndex(valueStart, parameterEnd, header));
                                // A quoted value loses its quotes, so "\"10\"" becomes 10. At
                                // least two characters are required so that a lone quote is left
                                // as it is.
                                if (value.length() >= 2 && StringUtils.startsWith(value, "\"")
                                        && StringUtils.endsWith(value, "\"")) {
                                    value = value.substring(1, value.length() - 1);
                                }
                            } else {
                                value = null;
                            }
                            pos = parameterEnd + 1;
                            // The window-bits parameters need a value that parses as an integer.
                            // For example, client_max_window_bits=abc makes toIntOrNull return
                            // null, skips the continue and reaches the unexpectedValues
                            // assignment. A repeated parameter is flagged too.
                            if (name.equalsIgnoreCase("client_max_window_bits")) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true;
                                }
                                if (value != null) {
                                    clientMaxWindowBits = StringsKt.toIntOrNull(value);
                                } else {
                                    clientMaxWindowBits = null;
                                }
                                if (clientMaxWindowBits != null) {
                                    continue;
                                }
                            } else {
                                // The no_context_takeover parameters are flagged if they repeat or
                                // carry a value, but they are still recorded as true.
                                if (name.equalsIgnoreCase("client_no_context_takeover")) {
                                    if (clientNoContextTakeover) {
                                        unexpectedValues = true;
                                    }
                                    if (value != null) {
                                        unexpectedValues = true;
                                    }
                                    clientNoContextTakeover = true;
                                    continue;
                                }
                                if (!name.equalsIgnoreCase("server_max_window_bits")) {
                                    if (name.equalsIgnoreCase("server_no_context_takeover")) {
                                        if (serverNoContextTakeover) {
                                            unexpectedValues = true;
                                        }
                                        if (value != null) {
                                            unexpectedValues = true;
                                        }
                                        serverNoContextTakeover = true;
                                        continue;
                                    }
                                } else {
                                    if (serverMaxWindowBits != null) {
                                        unexpectedValues = true;
                                    }
                                    if (value != null) {
                                        serverMaxWindowBits = StringsKt.toIntOrNull(value);
                                    } else {
                                        serverMaxWindowBits = null;
                                    }
                                    if (serverMaxWindowBits != null) {
                                        continue;
                                    }
                                }
                            }
                            // Reached for unknown parameter names and for window-bits parameters
                            // with a missing or non-integer value.
                            unexpectedValues = true;
                        }
                        perMessageDeflate = true;
                        continue;
                    }
                    unexpectedValues = true;
                }
            }
        }
        // The parsed settings are stored on the client before the check below, so the writer and
        // reader read them from client.extensions.
        WebSocketExtensions extensionsConfig = new WebSocketExtensions(perMessageDeflate, clientMaxWindowBits,
                clientNoContextTakeover, serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
        ((WebSocketClient) this.primary).extensions = extensionsConfig;
        // The block runs close code 1010 when any value was unexpected, when
        // client_max_window_bits was sent at all, or when server_max_window_bits falls outside 8
        // to 15. For example, server_max_window_bits=16 fails the check, while 15 or an absent
        // value skips the close. Setup continues after the close either way.
        l3: {
            if (!unexpectedValues && clientMaxWindowBits == null) {
                if (serverMaxWindowBits == null) {
                    break l3;
                }
                int windowBits = serverMaxWindowBits;
                if (8 <= windowBits && windowBits < 16) {
                    break l3;
                }
            }
            WebSocketClient client = (WebSocketClient) this.primary;
            synchronized (client) {
                // Queued messages are dropped under the client lock before close is called, so
                // none of them are written after the rejection.
                client.messageQueue.clear();
                client.close("unexpected Sec-WebSocket-Extensions in response header", 1010);
            }
        }
        // The URL is redacted before going into the name. The name also serves as the prefix for
        // the ping task's name.
        String name = Util.userAgent + " WebSocket "
                + ((Request) this.secondary).url().redact();
        WebSocketClient client = (WebSocketClient) this.primary;
        RealWebSocket.Streams frameStreams = streams;
        WebSocketExtensions extensions = client.extensions;
        // Writer, reader task and ping schedule are installed under the client lock. The ping is
        // scheduled only for a non-zero interval, and its first run comes after one interval. For
        // example, 30000 ms becomes 30,000,000,000 ns. Messages that were queued before the
        // streams existed are flushed through runWriter.
        synchronized (client) {
            client.name = name;
            client.streams = frameStreams;
            client.writer = new FrameWriter(frameStreams.getSink(), client.random, extensions.perMessageDeflate,
                    extensions.clientNoContextTakeover, client.deflateThreshold);
            client.readerTask = new ReaderTask(client);
            long pingIntervalMillis = client.pingIntervalMillis;
            if (pingIntervalMillis != 0L) {
                long pingIntervalNanos = TimeUnit.MILLISECONDS.toNanos(pingIntervalMillis);
                TaskQueue taskQueue = client.taskQueue;
                String pingName = name.concat(" ping");
                PingRunnable pingRunnable = new PingRunnable(client, pingIntervalNanos, (byte) 2);
                taskQueue.schedule(pingName, pingIntervalNanos, pingRunnable);
            }
            if (!client.messageQueue.isEmpty()) {
                client.runWriter();
            }
        }
        // The reader is built outside the lock, and only the reading thread below uses it.
        client.reader = new FrameReader(frameStreams.getSource(), client, extensions.perMessageDeflate,
                extensions.serverNoContextTakeover);
        WebSocketClient readingClient = (WebSocketClient) this.primary;
        try {
            readingClient.listener.onOpen(readingClient, response);
            // Frames are read until a close frame records a code other than -1. Any exception
            // fails the client with no response, and releaseResources runs on every exit path.
            while (readingClient.receivedCloseCode == -1) {
                FrameReader reader = readingClient.reader;
                reader.readFrame();
            }
        } catch (Exception exception) {
            WebSocketClient.fail(readingClient, exception, null, 6);
        } finally {
            readingClient.releaseResources();
        }
    }

    /**
     * Runs as the transaction body on the given database. It reads up to pageSize events for the
     * context, then the metadata rows for those event ids, and returns the events with that
     * metadata attached.
     */
    @Override
    public final Object apply(Object o) {
        EventStore store = (EventStore) this.primary;
        EventContext context = (EventContext) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) o;
        PayloadEncoding encoding = EventStore.defaultEncoding;
        ArrayList list = new ArrayList<>();
        // A null id means the context has no row. In that case no events are read and the list
        // stays empty.
        Long contextId = EventStore.findContextId(database, context);
        if (contextId != null) {
            EventStore.readCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(store.config.pageSize)), new MetadataReader(store, list, context, (byte) 22));
        }
        // Keyed by event id; each value is a set of metadata entries collected by the kind-5
        // MetadataReader.
        HashMap map = new HashMap<>();
        // Ids are joined by commas with no trailing comma, so events 3, 7 and 9 give "event_id IN
        // (3,7,9)".
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((StoredEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        EventStore.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new MetadataReader(map, (byte) 5));
        // set replaces each event in place, so list order is kept. Events without metadata stay as
        // they were.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            long id = storedEvent.id;
            if (map.containsKey(id)) {
                EventData.Builder eventBuilder = storedEvent.event.toBuilder();
                for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                    eventBuilder.addMetadata(entry.name, entry.value);
                }
                EventContext eventContext = storedEvent.context;
                EventData eventData = eventBuilder.build();
                iterator.set(new StoredEvent(id, eventContext, eventData));
            }
        }
        return list;
    }

    /**
     * The returned flow comes from FunctionFactory. It wraps a lambda capturing the provider
     * config, the client and the request.
     */
    @Override
    public final Flow translate(TranslationRequest request) {
        ApiClient client = (ApiClient) this.primary;
        client.ensureKey();
        String baseUrl = client.config.baseUrl;
        String modelName = request.model;
        // The path is the base URL and the model name joined by one slash. ensureKey runs before
        // any request is built.
        String path = baseUrl + "/" + modelName;
        // Only the temperature parameter name is passed to the function factory.
        List parameters = CollectionsKt.listOf("temperature");
        ProviderConfig config = (ProviderConfig) this.secondary;
        return FunctionFactory.createFunction(new ActionLambda(config, client, request, (byte) 16), path, parameters);
    }

    /**
     * compareAndSet(1, 1) only tests the counter atomically and never changes it. The operation is
     * aborted unless the counter is exactly 1, so a counter left at 0 means cancel aborts.
     */
    @Override
    public final void cancel() {
        if (!((AtomicInteger) this.secondary).compareAndSet(1, 1)) {
            ((Operation) this.primary).abort();
        }
    }

    /**
     * The wrapped source is always asked for everything by passing a null limit. n limits only the
     * items taken from the item store.
     */
    @Override
    public final List collectItemsUpTo(Integer n) {
        List list = ((ItemSource) this.primary).collectItemsUpTo(null);
        ItemStore itemStore = (ItemStore) this.secondary;
        int index = itemStore.currentIndex;
        // A negative current index means the store has nothing to contribute, and the source list
        // is returned as is.
        if (index < 0) {
            return list;
        }
        // The store's items are passed first to ListUtils.concat, followed by the source's list.
        return ListUtils.concat(ItemCollector.collect(itemStore, n, index, itemStore.itemAt(itemStore.anchor, index)), list);
    }

    /**
     * Wraps a kind-8 holder over the store and context as the transaction body, so apply runs
     * inside inTransaction. The result is cast to Iterable.
     */
    @Override
    public final Object execute() {
        EventLoader loader = (EventLoader) this.primary;
        EventContext context = (EventContext) this.secondary;
        EventStore store = (EventStore) loader.store;
        return (Iterable) store.inTransaction(new StateHolder(store, context, (byte) 8));
    }

    @Override
    public final boolean isAvailable() {
        return ((ItemSource) this.primary).isAvailable();
    }

    /**
     * A connect or upgrade failure fails the client without a response object.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        WebSocketClient.fail((WebSocketClient) this.primary, e, null, 6);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Kind 23 deletes the stored source of one model. Any other kind loads models for a
     * translator's language pair. It returns one task that settles after every per-language load
     * task has settled, or a task already completed with null when there is nothing to load.
     */
    @Override
    public final Object then(PendingTask task) {
        switch (this.kind) {
            case 23: {
                ModelManager manager = (ModelManager) this.primary;
                LanguageModel model = (LanguageModel) this.secondary;
                return manager.loaderFactory.create(model, false).source.delete();
            }
            default: {
                TranslatorImpl translator = (TranslatorImpl) this.primary;
                LoadConditions conditions = (LoadConditions) this.secondary;
                // Must be called on the shared handler's thread; the check runs again for each
                // model loader below.
                ThreadChecks.verifyOn((Handler) HandlerHolder.getInstance().handler);
                Object[] tasks = new Object[4];
                TranslatorOptions languages = translator.languages;
                String sourceLanguage = languages.source;
                String targetLanguage = languages.target;
                FrozenList emptyList = FrozenLists.empty;
                FrozenCollection languageCodes;
                // A pair with the same source and target needs no model, so the set is empty and
                // the method ends with an already-completed task.
                if (sourceLanguage.equals(targetLanguage)) {
                    int seed = FrozenCollection.hashSeed;
                    languageCodes = EmptyFrozenSet.INSTANCE;
                } else {
                    Object[] codes = new Object[4];
                    int codeCount;
                    // English is excluded, so de→en needs only de, de→fr needs both de and fr, and
                    // en→en needs nothing.
                    if (!sourceLanguage.equals("en")) {
                        codes[0] = sourceLanguage;
                        codeCount = 1;
                    } else {
                        codeCount = 0;
                    }
                    if (!targetLanguage.equals("en")) {
                        int newCount = codeCount + 1;
                        // With at most two codes, the 4-slot array never grows here.
                        if (4 < newCount) {
                            codes = Arrays.copyOf(codes, SharedUtil.newCapacity(4, newCount));
                        }
                        codes[codeCount] = targetLanguage;
                        codeCount = newCount;
                    }
                    if (codeCount != 0) {
                        if (codeCount != 1) {
                            languageCodes = FrozenCollection.construct(codeCount, codes);
                            languageCodes.size();
                        } else {
                            Object code = codes[0];
                            Objects.requireNonNull(code);
                            languageCodes = new SingletonFrozenSet(code);
                        }
                    } else {
                        languageCodes = EmptyFrozenSet.INSTANCE;
                    }
                }
                // Each language code gets its own loader from the factory provider, and the
                // resulting tasks are collected into the growable tasks array.
                Iterator iterator = languageCodes.elementIterator();
                int taskCount = 0;
                while (iterator.hasNext()) {
                    String code = (String) iterator.next();
                    LanguageModel model = new LanguageModel(code);
                    ModelLoader loader = ((ModelLoaderFactory) translator.loaderFactoryProvider.get()).create(model, true);
                    ThreadChecks.verifyOn((Handler) HandlerHolder.getInstance().handler);
                    PendingTask loadTask = loader.loadTask;
                    DirectExecutor executor = DirectExecutor.INSTANCE;
                    // loader.loadTask caches the first load chain so later calls reuse it. On the
                    // first call, a DeferredAction holding a new task source is posted after
                    // delayConfig.seconds * 1000 ms, so 1.5 seconds becomes 1500 ms. A
                    // LoadCallback continuation feeds the result task, and LoaderStep 0 is chained
                    // after it.
                    if (loadTask == null) {
                        ModelLoader.logger.debug("TranslateModelLoader", "Initial loading, check for model updates.");
                        Tracker tracker = new Tracker((byte) 7);
                        TaskSource taskSource = new TaskSource(tracker);
                        double delayMillis = loader.delayConfig.seconds * 1000.0;
                        HandlerHolder holder = HandlerHolder.getInstance();
                        DeferredAction action = new DeferredAction(taskSource, (byte) 11);
                        ((Handler) holder.handler).postDelayed(action, (long) delayMillis);
                        LoadCallback callback = new LoadCallback(loader, conditions);
                        PendingTask sourceTask = taskSource.task;
                        PendingTask result = new PendingTask();
                        ContinuationListener listener = new ContinuationListener(executor, callback, result, (byte) 1);
                        sourceTask.listenerQueue.add(listener);
                        sourceTask.flush();
                        loadTask = result.chain(executor, new LoaderStep(loader, (byte) 0));
                        loader.loadTask = loadTask;
                    }
                    // Every call chains a new LoaderStep 1 onto the cached load, so repeated calls
                    // share one load but each gets its own follow-up task.
                    PendingTask chained = loadTask.chain(executor, new LoaderStep(loader, (byte) 1));
                    int newCount = taskCount + 1;
                    int length = tasks.length;
                    if (length < newCount) {
                        tasks = Arrays.copyOf(tasks, SharedUtil.newCapacity(length, newCount));
                    }
                    tasks[taskCount] = chained;
                    taskCount = newCount;
                }
                FrozenList taskList = FrozenListFactory.fromArray(taskCount, tasks);
                PendingTask combined = null;
                // The do-while scans the list for a null task, which triggers failNull. If the
                // scan reaches the end with no null found, the combined task is built.
                if (taskList != null && !taskList.isEmpty()) {
                    FrozenListIterator checkIterator = taskList.listIterator(0);
                    do {
                        if (!checkIterator.hasNext()) {
                            combined = new PendingTask();
                            // The countdown is sized to the task count. It listens for success,
                            // failure and cancellation alike, so the combined task settles after
                            // every task has settled in any of these ways.
                            CountdownListener countdown = new CountdownListener(taskList.count, combined);
                            FrozenListIterator listenIterator = taskList.listIterator(0);
                            while (listenIterator.hasNext()) {
                                PendingTask each = (PendingTask) listenIterator.next();
                                DirectExecutor immediate = DirectExecutor.INSTANCE;
                                each.addSuccessListener(immediate, countdown);
                                each.addFailureListener(immediate, countdown);
                                each.addCancelListener(immediate, countdown);
                            }
                            return combined;
                        }
                    } while ((PendingTask) checkIterator.next() != null);
                    Errors.failNull("null tasks are not accepted");
                    return combined;
                }
                // A null or empty task list yields an already-completed task whose result is null.
                combined = CompletedTasks.forResult(null);
                return combined;
            }
        }
    }

    /**
     * Does nothing below API 27. The autofill manager is fetched lazily on first use.
     */
    public final void notifyVisibilityChanged(View view, int virtualId, boolean isVisible) {
        if (Build.VERSION.SDK_INT >= 27) {
            this.getAutofillManager().notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    /**
     * Removes this holder's task source from the map held in the secondary slot of the nested
     * holder.
     */
    @Override
    public final void removeListener(PendingTask task) {
        ((Map) ((StateHolder) this.secondary).secondary).remove((TaskSource) this.primary);
    }

    @Override
    public final Object resolveValue(ResolutionScope scope, Object object) {
        return ((ResolverDelegate) this.primary).resolve(scope, object);
    }

    /**
     * Sorts the pending layout nodes with DepthComparator, copies them into a reusable array and
     * clears the pending list. It then walks the array from last to first and calls propagateDirty
     * on nodes still marked dirty. Since propagateDirty clears the flag across a whole subtree, a
     * node already reached through an earlier root is skipped.
     */
    public final void flushPendingNodes() {
        NodeVector pending = (NodeVector) this.primary;
        DepthComparator comparator = DepthComparator.INSTANCE;
        Object[] items = pending.items;
        int size = pending.size;
        int i = 0;
        Arrays.sort(items, 0, size, comparator);
        int count = pending.size;
        LayoutNodeOwner[] nodes = (LayoutNodeOwner[]) this.secondary;
        // The cached array is reused when it is large enough. Otherwise a new array of at least 16
        // slots is made: 5 pending nodes with no cache get 16 slots, and 20 nodes with a cached
        // array of length 16 get 20.
        if (nodes == null || nodes.length < count) {
            nodes = new LayoutNodeOwner[Math.max(16, count)];
        }
        // The slot stays null while the array is in use, so a nested call made during propagation
        // cannot reuse the same array. The array is stored back at the end.
        this.secondary = null;
        for (; i < count; i++) {
            ((Object[]) nodes)[i] = pending.items[i];
        }
        // Clearing before propagation means nodes queued during the walk go into the pending list
        // for the next flush.
        pending.clear();
        count--;
        for (; -1 < count; count--) {
            LayoutNodeOwner node = nodes[count];
            if (node.dirty) {
                propagateDirty(node);
            }
            // Each slot is nulled after use so that the cached array keeps no nodes alive.
            nodes[count] = null;
        }
        this.secondary = nodes;
    }

    /**
     * Scans the registered providers under the registry lock and returns the first one whose key
     * equals name, or null if none matches. areEqual also accepts a null name.
     */
    public final SavedStateProvider getStateProvider(String name) {
        StateProviderRegistry registry = (StateProviderRegistry) this.primary;
        synchronized (registry.lock) {
            Iterator iterator = registry.providers.entrySet().iterator();
            SavedStateProvider provider;
            do {
                boolean hasNext = iterator.hasNext();
                provider = null;
                if (!hasNext) {
                    return provider;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                SavedStateProvider value = (SavedStateProvider) entry.getValue();
                if (Intrinsics.areEqual(key, name)) {
                    provider = value;
                }
            } while (provider == null);
            return provider;
        }
    }

    /**
     * Kind 18 prints the lower and upper bounds. Kind 27 prints a brace-wrapped, comma-separated
     * list of name=value pairs. All other kinds fall back to Object's toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 18:
                return "Bounds{lower=" + (InsetValues) this.primary + " upper=" + (InsetValues) this.secondary + "}";
            case 27: {
                StringBuilder stringBuilder = new StringBuilder(32);
                stringBuilder.append("RemoteModel{");
                ToStringEntry entry = (ToStringEntry) this.primary;
                String separator = "";
                while (true) {
                    // The first step moves past the starting entry before anything is printed, so
                    // the head's own value never appears.
                    entry = (ToStringEntry) entry.next;
                    if (entry == null) {
                        return stringBuilder.append('}').toString();
                    }
                    Object value = entry.value;
                    stringBuilder.append(separator);
                    String name = (String) entry.name;
                    // An entry without a name prints only its value.
                    if (name != null) {
                        stringBuilder.append(name);
                        stringBuilder.append('=');
                    }
                    // An array is wrapped in a one-element array, passed to deepToString, and then
                    // stripped of the outer brackets. For example, int[]{1, 2} gives "[[1, 2]]",
                    // which is then cut to "[1, 2]".
                    if (value != null && value.getClass().isArray()) {
                        String arrayText = Arrays.deepToString(new Object[]{value});
                        stringBuilder.append(arrayText, 1, arrayText.length() - 1);
                    } else {
                        stringBuilder.append(value);
                    }
                    separator = ", ";
                }
            }
            default:
                return super.toString();
        }
    }

    /**
     * Returns the nested bundle stored under key at restore time and removes it. A second call for
     * the same key returns null, and so does a call when no state was restored.
     */
    public final Bundle consumeRestoredState(String key) {
        StateProviderRegistry registry = (StateProviderRegistry) this.primary;
        if (registry.restored) {
            Bundle restoredState = registry.restoredState;
            if (restoredState == null) {
                return null;
            }
            Bundle bundle = restoredState.containsKey(key) ? Bundles.requireBundle(key, restoredState) : null;
            restoredState.remove(key);
            // Once the last key has been consumed, the whole restored bundle is dropped, which
            // also means saveState has nothing left to copy from it.
            if (restoredState.isEmpty()) {
                registry.restoredState = null;
            }
            return bundle;
        }
        // Calling this before restoreState has run ends in illegalState.
        Errors.illegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        return null;
    }

    /**
     * Caches the manager in secondary after the first lookup from the Context in primary. A failed
     * lookup ends in illegalState.
     */
    public final AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager) this.secondary;
        if (autofillManager != null) return autofillManager;
        AutofillManager autofillManager2 = ((Context) this.primary).getSystemService(AutofillManager.class);
        if (autofillManager2 != null) {
            this.secondary = autofillManager2;
            return autofillManager2;
        }
        Errors.illegalState("Could not locate AutofillManager from context");
        return null;
    }

    /**
     * Moves backward through break positions using preceding. It stops at the first position whose
     * own character is not whitespace, and returns -1 when no position is left.
     */
    @Override
    public final int nextNonWhitespace(int n) {
        do {
            if ((n = ((BreakIterator) this.secondary).preceding(n)) == -1) return -1;
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(n)));
        return n;
    }

    /**
     * Moves forward using following. Reaching the end of the text counts as not found, because
     * charAt would fail at length.
     */
    @Override
    public final int nextNonWhitespaceBounded(int n) {
        CharSequence charSequence = (CharSequence) this.primary;
        do {
            if ((n = ((BreakIterator) this.secondary).following(n)) == -1 || n == charSequence.length()) return -1;
        } while (Character.isWhitespace(charSequence.charAt(n)));
        return n;
    }

    /**
     * Each map is copied while holding that map's own lock. The loops then work on snapshots
     * without holding either lock.
     */
    public final void notifyCompletion(boolean includeAll, Status status) {
        HashMap map;
        synchronized ((Map) this.primary) {
            map = new HashMap<>((Map) this.primary);
        }
        HashMap map2;
        synchronized ((Map) this.secondary) {
            map2 = new HashMap<>((Map) this.secondary);
        }
        // If any entry of the first snapshot qualifies, PendingResults.unsupported runs and the
        // method returns before any task source is completed. When includeAll is true, every entry
        // qualifies; otherwise only entries whose value is true do.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            PendingResults.unsupported();
            return;
        }
        // Each qualifying task source is completed with a StatusResult that wraps the given
        // status.
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskSource) entry.getKey()).complete(new StatusResult(status));
        }
    }

    /**
     * Moves forward using following and tests the character just before each position. Because
     * following returns a position past n, the index n - 1 stays within the text.
     */
    @Override
    public final int previousNonWhitespace(int n) {
        do {
            if ((n = ((BreakIterator) this.secondary).following(n)) == -1) return -1;
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(n - 1)));
        return n;
    }

    /**
     * Moves backward using preceding. Position 0 counts as not found, because there is no
     * character before it.
     */
    @Override
    public final int previousNonWhitespaceBounded(int n) {
        do {
            if ((n = ((BreakIterator) this.secondary).preceding(n)) == -1 || n == 0) return -1;
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(n - 1)));
        return n;
    }

    /**
     * Registration happens under the registry lock. A duplicate key throws and leaves the existing
     * provider in place.
     */
    public final void registerStateProvider(String key, SavedStateProvider provider) {
        StateProviderRegistry registry = (StateProviderRegistry) this.primary;
        synchronized (registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.providers.put(key, provider);
        }
    }

    public final void enableAutoRecreate() {
        // Allowed only while the registry permits recreation; otherwise the method ends in
        // illegalState.
        if (((StateProviderRegistry) this.primary).canRecreate) {
            RecreationRegistry recreationRegistry = (RecreationRegistry) this.secondary;
            // The recreation registry is created lazily with this holder and then kept in
            // secondary.
            this.secondary = recreationRegistry == null ? new RecreationRegistry(this) : recreationRegistry;
            try {
                // Reflection confirms that RecreationTarget has a no-argument constructor before
                // its class name is recorded.
                RecreationTarget.class.getDeclaredConstructor(null);
            }
            catch (NoSuchMethodException noSuchMethodException) {
                throw new IllegalArgumentException("Class " + RecreationTarget.class.getSimpleName()
                        + " must have default constructor in order to be automatically recreated", noSuchMethodException);
            }
            RecreationRegistry registered = (RecreationRegistry) this.secondary;
            if (registered != null) {
                String string4 = RecreationTarget.class.getName();
                registered.classNames.add(string4);
            }
            return;
        }
        Errors.illegalState("Can not perform this action after onSaveInstanceState");
    }

    /**
     * Requests a fresh auth token for the stored installation. The request is authorized with the
     * refresh token and the API key. The method returns true only when the response parses into a
     * token and an expiry, in which case the installation is replaced with one holding the new
     * values.
     */
    @Override
    public final boolean generateAuthToken() {
        InstallationsClient client = (InstallationsClient) this.primary;
        RequestStats requestStats = (RequestStats) this.secondary;
        RequestStats errorSink = requestStats.errorSink;
        Tracker tracker = client.tracker;
        ApiOptions options = client.options;
        String url = TextUtil.concat("https://firebaseinstallations.googleapis.com/v1/projects/PROJECT_NUMBER/installations/",
                ((InstallationId) client.installation.installationId).id, "/authTokens:generate");
        Headers.Builder headerBuilder = new Headers.Builder();
        headerBuilder.add("authorization", "FIS_v2 ".concat(String.valueOf((String) client.installation.refreshToken)));
        headerBuilder.add("x-goog-api-key", options.apiKey);
        Headers headers = headerBuilder.build();
        // Captured before the call, so the computed expiry is measured from the time the request
        // was sent.
        long currentTimeMillis = System.currentTimeMillis();
        RequestStats callStats = new RequestStats();
        callStats.start();
        String response = client.post(headers, url, "{installation:{sdkVersion:'o:a:mlkit:1.0.0'}}", requestStats, callStats);
        callStats.stop();
        boolean refreshed = false;
        // A null response skips parsing, so the method logs the metric and returns false.
        if (response != null) {
            try {
                JsonObjectValue json = null;
                try {
                    json = JsonReaderUtil.parse(response).asObject();
                }
                catch (MalformedJsonError parseError) {
                    Log.e("MLKitFbInstsRestClient",
                            "Error parsing JSON object returned from <" + url + ">:\n" + response, parseError);
                    // Malformed JSON is recorded in both the per-call stats and the shared error
                    // sink, and the method returns false.
                    RpcError error = RpcError.RPC_RETURNED_MALFORMED_RESULT;
                    callStats.recordError(error);
                    errorSink.recordError(error);
                }
                if (json != null) {
                    try {
                        String token = json.get("token").asString();
                        String expiresIn = json.get("expiresIn").asString();
                        // A trailing s is removed and the seconds are converted to milliseconds.
                        // For example, "3600s" gives 3600 * 1000 = 3,600,000 ms added to the start
                        // time.
                        long expiry = Long.parseLong(expiresIn.replaceFirst("s$", "")) * 1000L + currentTimeMillis;
                        Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                        Log.d("MLKitFbInstsRestClient", "auth token expires in: ".concat(expiresIn));
                        Log.d("MLKitFbInstsRestClient", "auth token expiry: " + expiry);
                        InstallationToken installation = client.installation;
                        InstallationId installationId = (InstallationId) installation.installationId;
                        String refreshToken = (String) installation.refreshToken;
                        // The installation id and refresh token are kept, and only the access
                        // token and its expiry change.
                        client.installation = new InstallationToken(installationId, refreshToken, token, expiry);
                        refreshed = true;
                    }
                    catch (IllegalStateException | NullPointerException | ClassCastException traversalError) {
                        // Missing or wrongly typed fields are recorded as an invalid result, and
                        // the method returns false.
                        RpcError error = RpcError.RPC_RETURNED_INVALID_RESULT;
                        callStats.recordError(error);
                        errorSink.recordError(error);
                        Log.e("MLKitFbInstsRestClient",
                                "Error traversing JSON object returned from <" + url + ">:\nraw json:\n" + response
                                + "\nparsed json:\n" + json.toString(), traversalError);
                    }
                }
            }
            catch (Throwable throwable) {
                // The metric is logged before rethrowing, so the event is recorded exactly once on
                // both the normal and the throwing path.
                tracker.logEvent(MetricEvent.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callStats);
                throw throwable;
            }
        }
        tracker.logEvent(MetricEvent.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callStats);
        return refreshed;
    }

    /**
     * Attaches the registry if needed and then loads the nested bundle stored under the registry
     * key. If the bundle is absent, restored state is null. The registry is then marked as
     * restored.
     */
    public final void restoreState(Bundle bundle) {
        StateProviderRegistry registry = (StateProviderRegistry) this.primary;
        LifecycleHost owner = registry.owner;
        if (!registry.attached) {
            registry.attach();
        }
        // Restoring is allowed only before the owner's lifecycle reaches STARTED. Calling it at
        // STARTED or later fails, with the current state included in the message.
        if (owner.lifecycle().state.compareTo(LifecycleStage.STARTED) < 0) {
            if (!registry.restored) {
                registry.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ? Bundles.requireBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) : null;
                registry.restored = true;
                return;
            }
            // A second restore before STARTED ends in illegalState.
            Errors.illegalState("SavedStateRegistry was already restored.");
            return;
        }
        Errors.failWithState(owner.lifecycle().state, "performRestore cannot be called when owner is ");
    }

    public final void saveState(Bundle bundle) {
        StateProviderRegistry stateProviderRegistry = (StateProviderRegistry) this.primary;
        // Starts from an empty bundle built from zero pairs.
        Bundle savedState = BundleBuilder.of(Arrays.copyOf(new Pair[0], 0));
        Bundle restoredState = stateProviderRegistry.restoredState;
        if (restoredState != null) {
            // Restored entries not yet consumed are copied first, so state that no component has
            // claimed survives into the next save.
            savedState.putAll(restoredState);
        }
        synchronized (stateProviderRegistry.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) stateProviderRegistry.providers.entrySet()) {
                String key = (String) entry.getKey();
                // Each provider's bundle is written after the restored entries, so on a shared key
                // the provider's value replaces the restored one.
                Bundle providerState = ((SavedStateProvider) entry.getValue()).a();
                savedState.putBundle(key, providerState);
            }
        }
        // When there is nothing to save, nothing is written under the registry key.
        if (!savedState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }

}
