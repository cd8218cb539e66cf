// Stand-in for the host IDE's interface of this name: an extension that the IDE initializes once.
package oracle.ide;

public interface Addin
{
  void initialize();
}
