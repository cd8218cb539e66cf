// Stand-in for the host IDE's class of this name: a position in the DOM, given to context-menu hooks.
package oracle.bali.xml.dom.position;

public class DomPosition
{
}
