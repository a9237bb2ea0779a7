/*
 * A CompletableFuture of an untyped result, settled by binder callbacks such as StatusCallback.
 */
package taskresult;

public class TaskSource extends java.util.concurrent.CompletableFuture<Object> {
}
