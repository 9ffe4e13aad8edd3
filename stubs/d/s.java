// Stand-in for the HTTP library's request handle interface, written for this project.
package d;

public interface s {
    /** True once the request has been cancelled. */
    boolean b();

    /** Cancels the request; nothing is delivered afterwards. */
    void f_();
}
