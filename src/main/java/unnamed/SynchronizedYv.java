/*
 * Wraps Accumulator2 so that each overridden getter and setter, along with equals, hashCode and
 * toString, runs while holding this instance's monitor and simply delegates to the superclass.
 * Copying goes through the static copyInto, which checks both arguments and then locks source and
 * target before handing over to Accumulator2.copyInto. Both copy() and the copy constructor rely
 * on it, so neither instance changes mid-copy.
 */
package unnamed;

public class SynchronizedYv extends Accumulator2{

    /**
     * Fixed so the serialized form keeps the same version id across builds.
     */
    private static final long serialVersionUID = 1909861009042253704L;

    @Override
    public synchronized String toString() {
        return super.toString();
    }

    @Override
    public synchronized double c() {
        return super.c();
    }

    @Override
    public synchronized StreamPump c_3() {
        return super.c_3();
    }

    @Override
    public synchronized int hashCode() {
        return super.hashCode();
    }

    @Override
    public synchronized StreamPump m_3() {
        return super.m_3();
    }

    @Override
    public synchronized StreamPump E() {
        return super.E();
    }

    /**
     * Setters take the same lock as the getters, so a thread reading through this object sees the
     * StreamPump either before or after the replacement; a StatisticsException from the superclass
     * passes through unchanged.
     */
    @Override
    public synchronized void f(StreamPump statisticImpl) throws StatisticsException {
        super.f(statisticImpl);
    }

    @Override
    public synchronized double m() {
        return super.m();
    }

    /**
     * Starts from the state set up by Accumulator2's no-argument constructor.
     */
    public SynchronizedYv() {

    }

        /**
         * Holds this monitor while copyInto locks this again, which monitors allow since they are
         * reentrant, and also locks the new result, so the copy reflects one consistent state.
         */
        @Override
    public synchronized SynchronizedYv copy() {
        SynchronizedYv result = new SynchronizedYv();
        copyInto(this, result);
        return result;
    }

    @Override
    public synchronized double I() {
        return super.I();
    }

    @Override
    public synchronized StreamPump j_7() {
        return super.j_7();
    }

    @Override
    public synchronized double K() {
        return super.K();
    }

    @Override
    public synchronized StreamPump C() {
        return super.C();
    }

    @Override
    public synchronized void m_2() {
        super.m_2();
    }

    @Override
    public synchronized double f() {
        return super.f();
    }

    @Override
    public synchronized long j_3() {
        return super.j_3();
    }

    @Override
    public synchronized double E_3() {
        return super.E_3();
    }

    @Override
    public synchronized void g(StreamPump u) throws StatisticsException {
        super.g(u);
    }

    @Override
    public synchronized void C(StreamPump gamma) throws StatisticsException {
        super.C(gamma);
    }

    /**
     * Locks only this instance; the argument is compared without taking its monitor.
     */
    @Override
    public synchronized boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public synchronized StatisticsSummary j_4() {
        return super.j_4();
    }

    @Override
    public synchronized double j() {
        return super.j();
    }

    @Override
    public synchronized double l() {
        return super.l();
    }

    @Override
    public synchronized void E(StreamPump xk) throws StatisticsException {
        super.E(xk);
    }

    @Override
    public synchronized void m(StreamPump c) throws StatisticsException {
        super.m(c);
    }

    /**
     * The only override taking a primitive argument; it runs under the same lock as the StreamPump
     * setters.
     */
    @Override
    public synchronized void j(double c) {
        super.j(c);
    }

    @Override
    public synchronized StreamPump K_3() {
        return super.K_3();
    }

    @Override
    public synchronized double g() {
        return super.g();
    }

    /**
     * The implicit superclass constructor runs first, then copyInto overwrites that state from
     * original while holding both monitors.
     */
    public SynchronizedYv(final SynchronizedYv original) throws NullArgumentException2 {
        copyInto(original, this);
    }



    @Override
    public synchronized void K(final StreamPump sumsqImpl) throws StatisticsException {
        super.K(sumsqImpl);
    }

    @Override
    public synchronized void c(final StreamPump mean) throws StatisticsException {
        super.c(mean);
    }

    /**
     * Both arguments are checked before any lock is taken, since synchronizing on null would throw
     * a NullPointerException.
     */
    public static void copyInto(SynchronizedYv source, SynchronizedYv object) throws NullArgumentException2 {
        // Validate arguments
        Checks.checkNotNull(source);
        Checks.checkNotNull(object);

        // Synchronize in order
        synchronized(source) {
            synchronized(object) {
                // The superclass copy runs with both monitors held, so no synchronized method of
                // either instance can interleave with it.
                Accumulator2.copyInto(source, object);
            }
        }
    }

    @Override
    public synchronized void j(StreamPump m) throws StatisticsException {
        super.j(m);
    }

    @Override
    public synchronized StreamPump g_3() {
        return super.g_3();
    }

    @Override
    public synchronized double C_3() {
        return super.C_3();
    }

    @Override
    public synchronized StreamPump f_3() {
        return super.f_3();
    }
}
