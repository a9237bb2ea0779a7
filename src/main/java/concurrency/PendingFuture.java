/*
 * A CompletableFuture that can also be passed wherever a FutureHandle is expected.
 */
package concurrency;

public class PendingFuture extends java.util.concurrent.CompletableFuture<Object> implements futures.FutureHandle {
}
