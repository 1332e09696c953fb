/*
 * Checks the non-Android roles that MultiHandler takes, depending on its constructor arguments. As
 * a messenger it forwards sends, message handlers and background task queues to a MessageRouter.
 * From a set of Registrations it builds a name-to-value map. It keeps a ComponentHandle as its
 * target. Through a ProviderHolder it resolves requests, and through a ServiceHolder it reacts to
 * cancellation of a ServiceLock.
 */
package app.platform;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import camera.ServiceLock;
import components.ComponentHandle;
import dart.MessageRouter;
import messaging.ChannelSpec;
import notifications.Notifier;
import notifications.ServiceHolder;
import providers.ProviderHolder;
import requests.Request;
import services.ServiceBinder;
import state.Container;

import org.junit.Test;

public class MultiHandlerRolesTest {
    @Test
    public void messengerHandsSendsHandlersAndTaskQueuesToTheRouter() throws Exception {
        MessageRouter router = new MessageRouter();
        MultiHandler messenger = new MultiHandler(12, router);
        List<Object> seen = new ArrayList<>();
        // The UI side only records channel names, so both sends, with and without a reply
        // callback, show up by name.
        router.uiSide = (channel, message) -> seen.add(channel);
        messenger.send("a", null);
        messenger.send("b", null, seen::add);
        messenger.setMessageHandler("c", (message, reply) -> reply.reply(message));
        ByteBuffer message = ByteBuffer.allocate(1);
        // The handler set on "c" echoes the buffer through its reply, so the same ByteBuffer
        // instance ends the seen list.
        router.handleMessageFromUi("c", message, seen::add);
        assertEquals(Arrays.asList("a", "b", null, message), seen);
        CompletableFuture<Thread> thread = new CompletableFuture<>();
        // Registering again on "c" replaces the echo handler, and the task queue moves the handler
        // off the calling thread.
        messenger.setMessageHandler("c", (m, reply) -> thread.complete(Thread.currentThread()), messenger.makeBackgroundTaskQueue(new ChannelSpec()));
        router.handleMessageFromUi("c", message, seen::add);
        // The five-second bound keeps a handler that never runs from hanging the test.
        assertNotSame(Thread.currentThread(), thread.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void registrationsComponentHandleResolveAndCancel() {
        // Each Registration becomes one map entry, name to value.
        assertEquals(Map.of("a", 1, "b", 2), new MultiHandler(Set.of(new Registration("a", 1), new Registration("b", 2))).target);
        ComponentHandle handle = new ComponentHandle();
        assertSame(handle, new MultiHandler(handle).target);
        assertThrows(NullPointerException.class, () -> new MultiHandler((ComponentHandle) null));
        Request request = new Request();
        // The provider is List::of, so resolve hands back a one-element list holding the same
        // request.
        assertEquals(List.of(request), new MultiHandler(0, new ProviderHolder(List::of)).resolve(request));
        ServiceLock lock = new ServiceLock();
        lock.container = new Container();
        lock.notifier = new Notifier();
        lock.pending = true;
        MultiHandler service = new MultiHandler(0, new ServiceHolder(lock));
        // While the container has no binder, cancelling only clears the pending flag and sends no
        // notification.
        service.onCancel(null);
        assertFalse(lock.pending);
        assertTrue(lock.notifier.notified.isEmpty());
        lock.container.binder = new ServiceBinder();
        service.onCancel(null);
        // Once a binder is present, cancelling notifies with that binder under a fixed int key.
        assertEquals(Map.of(2441, lock.container.binder), lock.notifier.notified);
    }
}
