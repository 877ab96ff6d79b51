// Stand-in for the mobile ads SDK (full-screen content callback): a dismissed, c failed to show, e shown.
package m1;

public abstract class r_2 {
    public abstract void a();

    public abstract void c(a_2 error);

    public abstract void e();
}
