/*
 * A checked exception with no message or cause, used to signal that a request was cancelled.
 */
package cameracore;

public class RequestCancelledException extends Exception {
}
