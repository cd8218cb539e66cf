// Stand-in for the host IDE's class of this name: a model over one DOM document, with a read/write lock.
package oracle.bali.xml.model;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.w3c.dom.Document;

public abstract class AbstractModel
{
  /** The document, or null when there is none. */
  public abstract Document getDocument();

  /** The lock that guards the document. */
  protected abstract ReentrantReadWriteLock getLock();

  public void acquireReadLock()
  {
    getLock().readLock().lock();
  }

  public void releaseReadLock()
  {
    getLock().readLock().unlock();
  }
}
