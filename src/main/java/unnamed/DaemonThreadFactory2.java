package unnamed;

public class DaemonThreadFactory2 extends ThreadFactoryBase{
    @Override
    public Thread newThread(Runnable r){
        Thread t = super.newThread(r);
        t.setDaemon(true);
        // Background threads run at the lowest priority
        t.setPriority(Thread.MIN_PRIORITY);
        return t;
    }
}
