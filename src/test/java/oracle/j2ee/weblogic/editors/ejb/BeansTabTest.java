/*
 * Exercises the beans tab of the weblogic-ejb-jar editor. It adds, renames, retypes and deletes
 * beans in its table, then edits the inner tabs of the stateless, stateful, entity and
 * message-driven panels. Every test first calls open, which fills the shared fields ed, main and
 * beans. Inner tabs are reached through inner, and results are checked by rendering one bean with
 * bean, which goes through Ejb.tree's short form. The assertions fix the element order the editor
 * writes, that a descriptor of one kind replaces another, and that selecting a row alone writes
 * nothing.
 */
package oracle.j2ee.weblogic.editors.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;
import org.w3c.dom.Node;

public class BeansTabTest
{
  /**
   * These three fields are null until open runs, so each test must call it before using inner or
   * bean.
   */
  private EditorFixture ed;
  private Object main;
  private AbstractFlatEditorTable beans;

  private void open(String children) throws Exception
  {
    ed = Ejb.open(children);
    main = EditorFixture.field(ed.tab(1), "_mainPanel");
    beans = EditorFixture.field(main, "_table");
  }

  /** The inner tab of the bean type panel, e.g. ("_statelessPanel", "_poolPanel"). */
  private <T> T inner(String typePanel, String tab)
  {
    // Goes two private fields deep: from the main panel to the type panel, and from there to one
    // of its tabs.
    return EditorFixture.field(EditorFixture.field(main, typePanel), tab);
  }

  /**
   * A generic pass-through, so the result can be assigned to the needed type without a cast at
   * each call.
   */
  private static <T> T field(Object owner, String name)
  {
    return EditorFixture.field(owner, name);
  }

  private String bean(int index)
  {
    // Counts only weblogic-enterprise-bean elements in the editor's namespace, in document order,
    // so the index ignores other root children such as security-role-assignment.
    return Ejb.tree(ed.document().getDocumentElement().getElementsByTagNameNS(Ejb.NS, "weblogic-enterprise-bean").item(index));
  }

  private static String stateless(String name, String inner)
  {
    // The descriptor is placed right after ejb-name and before any extra children. For example,
    // ("A", "") gives weblogic-enterprise-bean[ejb-name=A,stateless-session-descriptor] once
    // rendered.
    return "<weblogic-enterprise-bean><ejb-name>" + name + "</ejb-name><stateless-session-descriptor/>" + inner + "</weblogic-enterprise-bean>";
  }

  @Test
  public void beanTableAddsNamesTypesAndDeletesBeansAndTheTypePanelsFollow() throws Exception
  {
    // The trailing security-role-assignment checks that deleting a bean leaves other root children
    // alone.
    open(stateless("A", "") + "<security-role-assignment><role-name>R</role-name></security-role-assignment>");
    assertEquals("A", beans.getModel().getValueAt(0, 0));
    // The type column shows the bundle's label, not the descriptor element's name.
    assertEquals(WeblogicEjbBundle.get("ENTERPRISE_TYPE_STATELESS"), beans.getModel().getValueAt(0, 1));

    EditorFixture.addRow(beans);
    EditorFixture.setCell(beans, 1, 0, "B");
    // Setting the type of the new row writes entity-descriptor after ejb-name.
    EditorFixture.setCell(beans, 1, 1, WeblogicEjbBundle.get("ENTERPRISE_TYPE_ENTITY"));
    assertEquals("weblogic-enterprise-bean[ejb-name=B,entity-descriptor]", bean(1));
    assertTrue(((Component)field(main, "_entityPanel")).isEnabled());
    // Switching type replaces entity-descriptor with stateful-session-descriptor rather than
    // adding a second descriptor.
    EditorFixture.setCell(beans, 1, 1, WeblogicEjbBundle.get("ENTERPRISE_TYPE_STATEFUL"));
    assertEquals("weblogic-enterprise-bean[ejb-name=B,stateful-session-descriptor]", bean(1));
    assertTrue(((Component)field(main, "_statefulPanel")).isVisible());
    // Only the panel for the current type stays visible.
    assertFalse(((Component)field(main, "_entityPanel")).isVisible());

    EditorFixture.deleteRow(beans, 0);
    // With A deleted, B is the first bean and the role assignment keeps its place after it.
    assertEquals("weblogic-ejb-jar[weblogic-enterprise-bean[ejb-name=B,stateful-session-descriptor],security-role-assignment[role-name=R]]",
                 Ejb.tree(ed.document().getDocumentElement()));
  }

  @Test
  public void iiopTabOfAStatelessBeanWritesIntoThatBeanOnly() throws Exception
  {
    open(stateless("A", "<jndi-name>JA</jndi-name>") + stateless("B", "<jndi-name>JB</jndi-name>"));
    // Selecting B checks that the IIOP panel writes into the selected bean and not into the first
    // one.
    Ejb.select(beans, 1);
    Object iiop = inner("_statelessPanel", "_iiopPanel");
    JComboBox<?> assertion = field(iiop, "_assertComboBox");
    JComboBox<?> integrity = field(iiop, "_integrityComboBox");
    assertion.setSelectedItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_REQ"));
    integrity.setSelectedItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_SUP"));
    assertEquals("weblogic-enterprise-bean[ejb-name=A,stateless-session-descriptor,jndi-name=JA]", bean(0));
    // transport-requirements is written before identity-assertion even though integrity was set
    // second, and the whole iiop-security-descriptor goes ahead of jndi-name.
    assertEquals("weblogic-enterprise-bean[ejb-name=B,stateless-session-descriptor,iiop-security-descriptor[" +
                 "transport-requirements[integrity=supported],identity-assertion=required],jndi-name=JB]", bean(1));

    // Index 0 clears integrity. Since that was its only child, the transport-requirements wrapper
    // goes too.
    integrity.setSelectedIndex(0);
    assertEquals("weblogic-enterprise-bean[ejb-name=B,stateless-session-descriptor,iiop-security-descriptor[" +
                 "identity-assertion=required],jndi-name=JB]", bean(1));
  }

  @Test
  public void selectingAnotherBeanShowsItsValuesAndWritesNothing() throws Exception
  {
    open(stateless("A", "<run-as-principal-name>x</run-as-principal-name>") +
         stateless("B", "<run-as-principal-name>y</run-as-principal-name>"));
    // Snapshot of the whole document, so that selection changes alone can be compared against it.
    String before = Ejb.tree(ed.document().getDocumentElement());
    Ejb.select(beans, 0);
    Ejb.select(beans, 1);
    assertEquals("y", ((JTextField)field(inner("_statelessPanel", "_secPanel"), "_runField")).getText());
    // Moving the selection between beans must not rewrite any field into the document.
    assertEquals(before, Ejb.tree(ed.document().getDocumentElement()));
  }

  @Test
  public void statelessInnerTabsShowAndWriteTheSelectedBean() throws Exception
  {
    open(stateless("A", "<jndi-name>J</jndi-name>"));
    Ejb.select(beans, 0);
    JTextField jndi = field(inner("_statelessPanel", "_generalPanel"), "_jndiField");
    assertEquals("J", jndi.getText());
    ((JTextField)field(inner("_statelessPanel", "_poolPanel"), "_maxField")).setText("5");
    ((JComboBox<?>)field(inner("_statelessPanel", "_clusterPanel"), "_homeAlgorithmComboBox"))
      .setSelectedItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN_AFFIN"));
    ((JTextField)field(inner("_statelessPanel", "_miscPanel"), "_storeField")).setText("S");
    ((JTextField)field(inner("_statelessPanel", "_perfPanel"), "_transField")).setText("9");
    ((JTextField)field(inner("_statelessPanel", "_secPanel"), "_runField")).setText("R");
    // Clearing the text removes jndi-name entirely rather than leaving an empty element.
    jndi.setText("");
    // pool, timer-descriptor and stateless-clustering are grouped inside
    // stateless-session-descriptor in that order. transaction-descriptor and run-as-principal-name
    // follow it, whatever order the fields were set in. The Round Robin Affinity label is written
    // as RoundRobinAffinity.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,stateless-session-descriptor[pool[max-beans-in-free-pool=5]," +
                 "timer-descriptor[persistent-store-logical-name=S],stateless-clustering[home-load-algorithm=RoundRobinAffinity]]," +
                 "transaction-descriptor[trans-timeout-seconds=9],run-as-principal-name=R]", bean(0));
  }

  @Test
  public void statefulInnerTabsWriteTheSelectedBean() throws Exception
  {
    open("<weblogic-enterprise-bean><ejb-name>A</ejb-name><stateful-session-descriptor/></weblogic-enterprise-bean>");
    Ejb.select(beans, 0);
    ((AbstractButton)field(inner("_statefulPanel", "_persistPanel"), "_concurrentCheckBox")).doClick();
    ((JTextField)field(inner("_statefulPanel", "_cachePanel"), "_beansField")).setText("4");
    ((JComboBox<?>)field(inner("_statefulPanel", "_clusterPanel"), "_replicationComboBox")).setSelectedItem("InMemory");
    ((JTextField)field(inner("_statefulPanel", "_generalPanel"), "_localField")).setText("L");
    // allow-concurrent-calls=true ends up after cache and clustering inside the descriptor,
    // although it was set first. local-jndi-name sits outside the descriptor.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,stateful-session-descriptor[stateful-session-cache[max-beans-in-cache=4]," +
                 "stateful-session-clustering[replication-type=InMemory],allow-concurrent-calls=true],local-jndi-name=L]", bean(0));
  }

  @Test
  public void entityCacheRadioWritesOneCacheKindAndItsFieldsKeepTheirOrder() throws Exception
  {
    open("<weblogic-enterprise-bean><ejb-name>A</ejb-name><entity-descriptor><entity-cache><max-beans-in-cache>10</max-beans-in-cache>" +
         "<disable-ready-instances>true</disable-ready-instances></entity-cache></entity-descriptor></weblogic-enterprise-bean>");
    Ejb.select(beans, 0);
    Object cache = inner("_entityPanel", "_cachePanel");
    // With an inline entity-cache present, the panel opens on its non-reference form.
    assertTrue(((Component)field(cache, "_noRefPanel")).isVisible());
    ((JComboBox<?>)field(field(cache, "_noRefPanel"), "_concurrencyComboBox"))
      .setSelectedItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_READ"));
    // concurrency-strategy is inserted between the two existing children, not appended after
    // disable-ready-instances.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,entity-descriptor[entity-cache[max-beans-in-cache=10," +
                 "concurrency-strategy=ReadOnly,disable-ready-instances=true]]]", bean(0));

    ((AbstractButton)field(cache, "_cacheRefButton")).doClick();
    assertTrue(((Component)field(cache, "_refPanel")).isVisible());
    ((JTextField)field(field(cache, "_refPanel"), "_nameField")).setText("N");
    ((JTextField)field(inner("_entityPanel", "_persistencePanel"), "_useIdField")).setText("T");
    ((JTextField)field(inner("_entityPanel", "_miscPanel"), "_invalidField")).setText("E");
    // The reference form replaces the whole entity-cache with entity-cache-ref. persistence and
    // invalidation-target follow it.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,entity-descriptor[entity-cache-ref[entity-cache-name=N]," +
                 "persistence[persistence-use[type-identifier=T]],invalidation-target[ejb-name=E]]]", bean(0));

    ((AbstractButton)field(cache, "_noneButton")).doClick();
    // Choosing none drops the cache element and keeps the other children of the descriptor.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,entity-descriptor[persistence[persistence-use[type-identifier=T]]," +
                 "invalidation-target[ejb-name=E]]]", bean(0));
  }

  @Test
  public void messageDrivenDestinationRadioWritesOneKind() throws Exception
  {
    open("<weblogic-enterprise-bean><ejb-name>A</ejb-name><message-driven-descriptor><pool><max-beans-in-free-pool>1</max-beans-in-free-pool></pool>" +
         "<destination-jndi-name>Q</destination-jndi-name></message-driven-descriptor></weblogic-enterprise-bean>");
    Ejb.select(beans, 0);
    Object dest = inner("_messagePanel", "_destPanel");
    // The JNDI form opens because the descriptor holds destination-jndi-name.
    assertEquals("Q", ((JTextField)field(field(dest, "_jndiPanel"), "_destJndiField")).getText());

    ((AbstractButton)field(dest, "_linkButton")).doClick();
    assertTrue(((Component)field(dest, "_linkPanel")).isVisible());
    ((JTextField)field(field(dest, "_linkPanel"), "_destLinkField")).setText("L");
    // The link form replaces destination-jndi-name and keeps pool first.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,message-driven-descriptor[pool[max-beans-in-free-pool=1],destination-resource-link=L]]", bean(0));

    ((AbstractButton)field(dest, "_adapterButton")).doClick();
    ((JTextField)field(field(dest, "_adapterPanel"), "_adapterField")).setText("RA");
    ((JTextField)field(inner("_messagePanel", "_perfPanel"), "_initField")).setText("3");
    // The adapter form in turn replaces the link, and init-suspend-seconds is written after it.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,message-driven-descriptor[pool[max-beans-in-free-pool=1]," +
                 "resource-adapter-jndi-name=RA,init-suspend-seconds=3]]", bean(0));
  }

  @Test
  public void referenceTablesAddEditAndDeleteRowsOfTheSelectedBean() throws Exception
  {
    open(stateless("A", "<jndi-name>J</jndi-name>"));
    Ejb.select(beans, 0);
    AbstractFlatEditorTable ejbRefs = EditorFixture.table(inner("_statelessPanel", "_ejbPanel"));
    EditorFixture.addRow(ejbRefs);
    EditorFixture.setCell(ejbRefs, 0, 0, "ejb/x");
    EditorFixture.setCell(ejbRefs, 0, 1, "x");
    AbstractFlatEditorTable res = EditorFixture.table(inner("_statelessPanel", "_resPanel"));
    EditorFixture.addRow(res);
    // The reference name column is left empty on purpose. An empty res-ref-name element is still
    // written, as the assertion shows.
    EditorFixture.setCell(res, 0, 2, "jdbc/y");
    EditorFixture.setCell(res, 0, 1, WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LINK"));
    Object serv = inner("_statelessPanel", "_servPanel");
    AbstractFlatEditorTable services = EditorFixture.table((java.awt.Container)serv);
    EditorFixture.addRow(services);
    EditorFixture.setCell(services, 0, 0, "service/z");
    AbstractFlatEditorTable calls = EditorFixture.table((java.awt.Container)field(serv, "_callPanel"));
    EditorFixture.addRow(calls);
    EditorFixture.setCell(calls, 0, 0, "p");
    // The reference descriptions sit in the order resource, ejb, service between the descriptor
    // and jndi-name, although the ejb reference was added first. The call property is nested
    // inside its service reference.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,stateless-session-descriptor,resource-description[res-ref-name,resource-link=jdbc/y]," +
                 "ejb-reference-description[ejb-ref-name=ejb/x,jndi-name=x],service-reference-description[service-ref-name=service/z," +
                 "call-property[name=p]],jndi-name=J]", bean(0));

    EditorFixture.deleteRow(ejbRefs, 0);
    EditorFixture.deleteRow(calls, 0);
    // Deleting the only call property leaves the service reference with just its name, while the
    // resource reference stays as it was.
    assertEquals("weblogic-enterprise-bean[ejb-name=A,stateless-session-descriptor,resource-description[res-ref-name,resource-link=jdbc/y]," +
                 "service-reference-description[service-ref-name=service/z],jndi-name=J]", bean(0));
  }
}
