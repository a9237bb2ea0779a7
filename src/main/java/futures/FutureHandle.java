/*
 * A Future of an untyped result, used as the common type for futures that are handed out.
 */
package futures;

public interface FutureHandle extends java.util.concurrent.Future<Object> {
}
