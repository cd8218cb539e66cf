/*
 * Builds a tabbed editor view for one entity bean's settings by nesting thirteen sub-panels, each
 * in its own tab, and passes every lifecycle call on to all of them. init creates the sub-panels
 * with this panel's own editor GUI and tabbed-pane panel and adds them to a wrapping JTabbedPane.
 * The other methods assume init has already filled the fields. A selection change is offered to
 * each sub-panel and then all of them are refreshed, while the initializing flag and enabled state
 * are copied down so the whole group stays in step. This panel never claims a node itself.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTabbedPane;

import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

import org.w3c.dom.Node;

/**
 * Container panel whose only direct child is the tabbed pane; every other field holds one
 * sub-panel shown as a tab.
 */
public final class EnterpriseEntityPanel extends AbstractFlatEditorPanel
{
  // - ATTRIBUTES -------------------------------------------------------------

  private EnterpriseEntityGeneralPanel      _generalPanel;
  /**
   * Each sub-panel field stays null until init runs, and every public method uses all thirteen
   * without a null check, so calling them earlier throws NullPointerException.
   */
  private EnterpriseEntityClusterPanel      _clusterPanel;
  private EnterpriseEntityMiscPanel         _miscPanel;
  private EnterpriseEntityPoolPanel         _poolPanel;
  private EnterpriseEntityCachePanel        _cachePanel;
  private EnterpriseEntityPersistencePanel  _persistencePanel;
  private EnterpriseSharedPerfPanel         _perfPanel;
  private EnterpriseSharedSecPanel          _secPanel;
  private EnterpriseSharedIiopPanel         _iiopPanel;
  private EnterpriseSharedEjbPanel          _ejbPanel;
  private EnterpriseSharedResPanel          _resPanel;
  private EnterpriseSharedResEnvPanel       _resEnvPanel;
  private EnterpriseSharedServPanel         _servPanel;
  private JTabbedPane                       _tabbedPane;

  // - INITIALIZATION ---------------------------------------------------------

  public EnterpriseEntityPanel( AbstractFlatEditorGui       gui,
                                AbstractTabbedPanePanel     tabbedPanePanel )
  {
    // init later passes getFlatEditorGui() and getTabbedPanePanel() to every sub-panel, so all
    // tabs work against the same editor GUI and tabbed-pane panel as this one.
    super( gui, tabbedPanePanel );
  }

  /**
   * Tabs appear in the order they are added here, which differs from the field order: _perfPanel's
   * tab comes after the misc tab and before the pool tab. Reordering tabs means moving these
   * blocks, and the update methods below follow this same tab order.
   */
  protected void init()
  {
    this.setLayout( new GridBagLayout() );

    _tabbedPane = new JTabbedPane();
    // WRAP_TAB_LAYOUT stacks the thirteen tab headers in rows when they don't fit the width, so
    // every tab stays visible without a scrolling strip.
    _tabbedPane.setTabLayoutPolicy( JTabbedPane.WRAP_TAB_LAYOUT );

    _generalPanel = new EnterpriseEntityGeneralPanel( this.getFlatEditorGui(),
                                                      this.getTabbedPanePanel() );
    // Tab titles come from resource bundle keys, so renaming a tab means changing the bundle
    // entry, not this code.
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_ENTITY_GENERAL_HEADER" ), 
                     _generalPanel );

    _clusterPanel = new EnterpriseEntityClusterPanel( this.getFlatEditorGui(),
                                                      this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_ENTITY_CLUSTER_HEADER" ), 
                     _clusterPanel );

    _miscPanel = new EnterpriseEntityMiscPanel( this.getFlatEditorGui(),
                                                this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_ENTITY_MISC_HEADER" ), 
                     _miscPanel );

    _perfPanel = new EnterpriseSharedPerfPanel( this.getFlatEditorGui(),
                                                this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_SHARED_PERF_HEADER" ), 
                     _perfPanel );

    _poolPanel = new EnterpriseEntityPoolPanel( this.getFlatEditorGui(),
                                                this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_ENTITY_POOL_HEADER" ), 
                     _poolPanel );

    _cachePanel = new EnterpriseEntityCachePanel( this.getFlatEditorGui(),
                                                  this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_ENTITY_CACHE_HEADER" ), 
                     _cachePanel );
    
    _persistencePanel = new EnterpriseEntityPersistencePanel( this.getFlatEditorGui(),
                                                              this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_ENTITY_PERSISTENCE_HEADER" ), 
                     _persistencePanel );
    
    _secPanel = new EnterpriseSharedSecPanel( this.getFlatEditorGui(),
                                              this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_SHARED_SEC_HEADER" ), 
                     _secPanel );
    
    _iiopPanel = new EnterpriseSharedIiopPanel( this.getFlatEditorGui(),
                                                this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_SHARED_IIOP_HEADER" ), 
                     _iiopPanel ); 
    
    _ejbPanel = new EnterpriseSharedEjbPanel( this.getFlatEditorGui(),
                                              this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_SHARED_EJB_HEADER" ), 
                     _ejbPanel ); 

    _resPanel = new EnterpriseSharedResPanel( this.getFlatEditorGui(),
                                              this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_SHARED_RES_REF_HEADER" ), 
                     _resPanel );

    _resEnvPanel = new EnterpriseSharedResEnvPanel( this.getFlatEditorGui(),
                                                    this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_SHARED_RES_ENV_HEADER" ), 
                     _resEnvPanel );

    _servPanel = new EnterpriseSharedServPanel( this.getFlatEditorGui(),
                                                this.getTabbedPanePanel() );
    _tabbedPane.add( WeblogicEjbBundle.get( "ENTERPRISE_SHARED_SERV_HEADER" ), 
                     _servPanel );
    
    // The tabbed pane is the only child of this GridBagLayout panel; it is anchored top-left,
    // stretches horizontally, and sits 6 pixels below the top and 15 pixels in from the left edge.
    this.add( _tabbedPane, gbc( 0, 0, 0, 0, 1.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets( 6, 15, 0, 0 ), 0, 0 ) );
  }

  // - PUBLIC -----------------------------------------------------------------

  public void updateUIComponents()
  {
    // Refreshes the thirteen sub-panels in the same order as their tabs; this panel has no
    // controls of its own to refresh.
    _generalPanel.updateUIComponents();
    _clusterPanel.updateUIComponents();
    _miscPanel.updateUIComponents();
    _perfPanel.updateUIComponents();
    _poolPanel.updateUIComponents();
    _cachePanel.updateUIComponents();
    _persistencePanel.updateUIComponents();
    _secPanel.updateUIComponents();
    _iiopPanel.updateUIComponents();
    _ejbPanel.updateUIComponents();
    _resPanel.updateUIComponents();
    _resEnvPanel.updateUIComponents();
    _servPanel.updateUIComponents();
  }

  // - PROTECTED --------------------------------------------------------------
  
  /**
   * { @inheritDoc }
   * @see AbstractFlatEditorPanel#isNodeRecognized
   */
  protected boolean isNodeRecognized( final Node node )
  {
    // Always false: this panel recognizes no node directly, and updateUISelection below does not
    // consult this method, relying on the sub-panels' answers instead.
    return false;
  }
  
  /**
   * { @inheritDoc }
   * @see AbstractFlatEditorPanel#updateUISelection
   */
  @Override
  public boolean updateUISelection( final Node[] selNodes,
                                    final Node   firstNode )
  {
    // Each call sits on the left of ||, so it runs even after update is already true; writing
    // update || call would skip every later sub-panel once one matched. Example: general returns
    // true and cluster returns false, so update stays true through cluster and all the remaining
    // calls still execute.
    boolean update;

    // Every panel is asked first, so each learns the selected bean; the result is true if any
    // panel recognizes the node.
    update = _generalPanel.updateUISelection( selNodes, firstNode );
    update = _clusterPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _miscPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _perfPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _poolPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _cachePanel.updateUISelection( selNodes, firstNode ) || update;
    update = _persistencePanel.updateUISelection( selNodes, firstNode ) || update;
    update = _secPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _iiopPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _ejbPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _resPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _resEnvPanel.updateUISelection( selNodes, firstNode ) || update;
    update = _servPanel.updateUISelection( selNodes, firstNode ) || update;

    // Runs whatever the result above, so every sub-panel refreshes.
    updateUIComponents();

    // True when at least one of the thirteen sub-panels reported true; false only if all of them
    // returned false.
    return update;
  }
  
  // - PUBLIC -----------------------------------------------------------------
  
  @Override
  public void setPanelInitializing( boolean isPanelInitializing )
  {
    // The superclass records the flag for this panel, then each sub-panel gets the same value, so
    // none is left initializing while the others are not.
    super.setPanelInitializing( isPanelInitializing );
    _generalPanel.setPanelInitializing( isPanelInitializing );
    _clusterPanel.setPanelInitializing( isPanelInitializing );
    _miscPanel.setPanelInitializing( isPanelInitializing );
    _perfPanel.setPanelInitializing( isPanelInitializing );
    _poolPanel.setPanelInitializing( isPanelInitializing );
    _cachePanel.setPanelInitializing( isPanelInitializing );
    _persistencePanel.setPanelInitializing( isPanelInitializing );
    _secPanel.setPanelInitializing( isPanelInitializing );
    _iiopPanel.setPanelInitializing( isPanelInitializing );
    _ejbPanel.setPanelInitializing( isPanelInitializing );
    _resPanel.setPanelInitializing( isPanelInitializing );
    _resEnvPanel.setPanelInitializing( isPanelInitializing );
    _servPanel.setPanelInitializing( isPanelInitializing );
  }
  
  /**
   * Swing's setEnabled on a container does not reach its children, so the tabbed pane and every
   * sub-panel are set explicitly after the superclass call.
   */
  @Override
  public void setEnabled( boolean enabled )
  {
    super.setEnabled( enabled );
    _tabbedPane.setEnabled( enabled );
    _generalPanel.setEnabled( enabled );
    _clusterPanel.setEnabled( enabled );
    _miscPanel.setEnabled( enabled );
    _perfPanel.setEnabled( enabled );
    _poolPanel.setEnabled( enabled );
    _cachePanel.setEnabled( enabled );
    _persistencePanel.setEnabled( enabled );
    _secPanel.setEnabled( enabled );
    _iiopPanel.setEnabled( enabled );
    _ejbPanel.setEnabled( enabled );
    _resPanel.setEnabled( enabled );
    _resEnvPanel.setEnabled( enabled );
    _servPanel.setEnabled( enabled );
  }
}
