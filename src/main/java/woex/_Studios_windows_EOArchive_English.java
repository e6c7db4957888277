/*
 * Builds a Swing window for browsing studios, their movies and talent, and binds it to Enterprise
 * Objects display groups. _construct creates every widget, formatter, association and data source.
 * It takes the editing context, controller group and window from the owner acting as instantiation
 * delegate, or else creates them. _awaken attaches table columns and passes outlets that were not
 * replaced to the owner, and _init sets fonts, texts, bindings and absolute positions. The studio
 * group drives the movies group through a detail data source, while the talent group fetches on
 * its own from the same editing context. _replacedObjects carries the replacement choices between
 * phases, and both later phases dereference fields that only _construct sets.
 */
package woex;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eoapplication.EODataSourceFactory;
import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EODetailDataSource;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eointerface.EOActionAssociation;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.eointerface.EOMasterDetailAssociation;
import com.webobjects.eointerface.EOTableColumnAssociation;
import com.webobjects.eointerface.EOTextAssociation;
import com.webobjects.eointerface.EOValueSelectionAssociation;
import com.webobjects.eointerface.swing.EOControlActionAdapter;
import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.eointerface.swing.EOTable;
import com.webobjects.eointerface.swing.EOTextField;
import com.webobjects.eointerface.swing.EOViewLayout;
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSNumberFormatter;
import com.webobjects.foundation.NSTimestampFormatter;

import java.awt.Font;
import java.awt.Insets;
import java.awt.Menu;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

public class _Studios_windows_EOArchive_English
  extends EOArchive
{
  /**
   * Child data source that reads the "movies" relationship of the studio data source, so it can
   * only be built after studioDataSource.
   */
  EODetailDataSource moviesDataSource;
  
  /**
   * Either supplied by the owner's delegate (possibly null via the marker) or created here; _init
   * configures it only when it was created here.
   */
  EODisplayGroup controller;
  
  /**
   * Three display groups: studio is the master list, movies shows the selected studio's movies,
   * talent is fetched separately.
   */
  EODisplayGroup movies;
  EODisplayGroup studio;
  EODisplayGroup talent;
  
  /**
   * Shared by both master data sources; resolved before them in _construct because they are
   * created from it.
   */
  EOEditingContext editingContext;
  Menu popUpList;
  EODataSource studioDataSource;
  EODataSource talentDataSource;
  EOActionAssociation buyMoviesAction;
  EOMasterDetailAssociation moviesMasterDetail;
  EOTableColumnAssociation nameColumnAssociation;
  EOTableColumnAssociation lastNameColumnAssociation;
  EOTableColumnAssociation firstNameColumnAssociation;
  EOTableColumnAssociation titleColumnAssociation;
  EOTableColumnAssociation categoryColumnAssociation;
  EOTableColumnAssociation dateReleasedColumnAssociation;
  EOTableColumnAssociation revenueColumnAssociation;
  EOTableColumnAssociation budgetColumnAssociation;
  EOTextAssociation revenueFieldAssociation;
  EOTextAssociation nameFieldAssociation;
  EOTextAssociation budgetFieldAssociation;
  EOValueSelectionAssociation studioPopUpAssociation;
  EOFrame queryWindow;
  EOTable studioTable;
  EOTable talentTable;
  EOTable moviesTable;
  EOTextField revenueField;
  EOTextField nameField;
  EOTextField budgetField;
  EOTextField nameLabel;
  EOTextField budgetLabel;
  EOTextField revenueLabel;
  EOTextField studioLabel;
  EOTextField movieLabel;
  EOTextField talentLabel;
  NSNumberFormatter revenueFormatter;
  NSNumberFormatter moviesRevenueFormatter;
  NSNumberFormatter budgetColumnFormatter;
  NSNumberFormatter budgetFieldFormatter;
  NSTimestampFormatter dateReleasedFormatter;
  JButton buyButton;
  JButton saveButton;
  JButton addButton;
  JButton removeButton;
  JComboBox studioPopUp;
  JPanel contentView;
  TableColumn nameColumn;
  TableColumn lastNameColumn;
  TableColumn firstNameColumn;
  TableColumn titleColumn;
  TableColumn categoryColumn;
  TableColumn dateReleasedColumn;
  TableColumn revenueColumn;
  TableColumn budgetColumn;
  
  /**
   * Stores the owner and disposable registry through EOArchive; no objects are built until
   * _construct runs.
   */
  public _Studios_windows_EOArchive_English(Object owner, NSDisposableRegistry registry)
  {
    super(owner, registry);
  }
  
  /**
   * Creates every object in an order where each constructor argument already exists, for example
   * tables before the column associations that name them, and the editing context before the data
   * sources.
   */
  protected void _construct()
  {
    // The owner acts as delegate only if it implements the delegate interface; otherwise delegate
    // is null and all three outlets below are created locally.
    EOArchive._ObjectInstantiationDelegate delegate = ((_owner() instanceof EOArchive._ObjectInstantiationDelegate)) ? (EOArchive._ObjectInstantiationDelegate) _owner() : null;
    
    super._construct();
    
    // Objects registered with a name (PopUpList, EditingContext, movies, Talent, Controller,
    // Studio, QueryWindow and both DataSource entries) differ from the anonymous ones registered
    // with null.
    this.popUpList = ((Menu)_registered(new Menu(), "PopUpList"));
    // Six static caption fields; _init strips their editing, selection, opacity and border so they
    // act as labels.
    this.talentLabel = ((EOTextField)_registered(new EOTextField(), null));
    this.movieLabel = ((EOTextField)_registered(new EOTextField(), null));
    this.studioLabel = ((EOTextField)_registered(new EOTextField(), null));
    this.revenueLabel = ((EOTextField)_registered(new EOTextField(), null));
    this.budgetLabel = ((EOTextField)_registered(new EOTextField(), null));
    this.nameLabel = ((EOTextField)_registered(new EOTextField(), null));
    // Currency pattern with a separate negative form: 1234567.5 formats as "$1,234,567.50" and -12
    // as "$-12.00". Four separate formatter instances use the same pattern.
    this.budgetFieldFormatter = ((NSNumberFormatter)_registered(new NSNumberFormatter("$#,##0.00;$-#,##0.00"), null));
    this.budgetField = ((EOTextField)_registered(new EOTextField(), null));
    this.budgetFieldAssociation = ((EOTextAssociation)_registered(new EOTextAssociation(this.budgetField), null));
    this.nameField = ((EOTextField)_registered(new EOTextField(), null));
    this.nameFieldAssociation = ((EOTextAssociation)_registered(new EOTextAssociation(this.nameField), null));
    this.removeButton = ((JButton)_registered(new JButton("Remove"), null));
    this.addButton = ((JButton)_registered(new JButton("Add"), null));
    this.budgetColumnFormatter = ((NSNumberFormatter)_registered(new NSNumberFormatter("$#,##0.00;$-#,##0.00"), null));
    this.budgetColumn = ((TableColumn)_registered(new TableColumn(), null));
    this.studioTable = ((EOTable)_registered(new EOTable(), null));
    // The column association is built with both its column and studioTable, although the column
    // only joins that table in _awaken.
    this.budgetColumnAssociation = ((EOTableColumnAssociation)_registered(new EOTableColumnAssociation(this.budgetColumn, this.studioTable), null));
    this.studioPopUp = ((JComboBox)_registered(new JComboBox<>(), null));
    this.studioPopUpAssociation = ((EOValueSelectionAssociation)_registered(new EOValueSelectionAssociation(this.studioPopUp), null));
    this.moviesRevenueFormatter = ((NSNumberFormatter)_registered(new NSNumberFormatter("$#,##0.00;$-#,##0.00"), null));
    this.revenueColumn = ((TableColumn)_registered(new TableColumn(), null));
    this.moviesTable = ((EOTable)_registered(new EOTable(), null));
    this.revenueColumnAssociation = ((EOTableColumnAssociation)_registered(new EOTableColumnAssociation(this.revenueColumn, this.moviesTable), null));
    // Quoted runs are literals, so output is full weekday name, ", ", full month name, " ",
    // two-digit day, ", ", four-digit year.
    this.dateReleasedFormatter = ((NSTimestampFormatter)_registered(new NSTimestampFormatter("EEEE', 'MMMM' 'dd', 'yyyy"), null));
    this.dateReleasedColumn = ((TableColumn)_registered(new TableColumn(), null));
    this.dateReleasedColumnAssociation = ((EOTableColumnAssociation)_registered(new EOTableColumnAssociation(this.dateReleasedColumn, this.moviesTable), null));
    this.categoryColumn = ((TableColumn)_registered(new TableColumn(), null));
    this.categoryColumnAssociation = ((EOTableColumnAssociation)_registered(new EOTableColumnAssociation(this.categoryColumn, this.moviesTable), null));
    this.titleColumn = ((TableColumn)_registered(new TableColumn(), null));
    this.titleColumnAssociation = ((EOTableColumnAssociation)_registered(new EOTableColumnAssociation(this.titleColumn, this.moviesTable), null));
    Object replacement;
    // The delegate may supply the editing context; a null answer falls through to local creation.
    if ((delegate != null) && ((replacement = delegate.objectForOutletPath(this, "editingContext")) != null))
    {
      // A replacement that is the "NullObject" marker leaves the outlet null instead of casting
      // the marker.
      this.editingContext = ((replacement == "NullObject") ? null : (EOEditingContext) replacement);
      // Recording the replacement under "_editingContext" makes _awaken skip handing this object
      // back to the owner.
      this._replacedObjects.setObjectForKey(replacement, "_editingContext");
    }
    else
    {
      // Without a delegate answer, a substitution editing context is preferred if one is set; only
      // otherwise is a new one created and registered. Neither branch records a replacement, so
      // both are still connected to the owner later.
      this.editingContext = ((EOEditingContext.substitutionEditingContext() != null) ? EOEditingContext.substitutionEditingContext() : (EOEditingContext) _registered(new EOEditingContext(), "EditingContext"));
    }
    
    // Master data source for the Studio entity in the resolved editing context; it must follow the
    // block above because it reads this.editingContext.
    this.studioDataSource = ((EODataSource)_registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(this.editingContext, "Studio", null), "DataSource"));
    // Movies are fetched as the "movies" relationship of whatever studio object the detail source
    // is pointed at.
    this.moviesDataSource = ((EODetailDataSource)_registered(new EODetailDataSource(this.studioDataSource, "movies"), null));
    this.movies = ((EODisplayGroup)_registered(new EODisplayGroup(), "movies"));
    // Drives the movies group; its parent aspect is bound to studio's "movies" key in _init.
    this.moviesMasterDetail = ((EOMasterDetailAssociation)_registered(new EOMasterDetailAssociation(this.movies), null));
    this.buyButton = ((JButton)_registered(new JButton("Buy Movies Starring Selected Talent"), null));
    // Turns buyButton clicks into the action bound in _init.
    this.buyMoviesAction = ((EOActionAssociation)_registered(new EOActionAssociation(this.buyButton), null));
    this.firstNameColumn = ((TableColumn)_registered(new TableColumn(), null));
    this.talentTable = ((EOTable)_registered(new EOTable(), null));
    this.firstNameColumnAssociation = ((EOTableColumnAssociation)_registered(new EOTableColumnAssociation(this.firstNameColumn, this.talentTable), null));
    this.lastNameColumn = ((TableColumn)_registered(new TableColumn(), null));
    this.lastNameColumnAssociation = ((EOTableColumnAssociation)_registered(new EOTableColumnAssociation(this.lastNameColumn, this.talentTable), null));
    this.talent = ((EODisplayGroup)_registered(new EODisplayGroup(), "Talent"));
    this.talentDataSource = ((EODataSource)_registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(this.editingContext, "Talent", null), "DataSource"));
    this.saveButton = ((JButton)_registered(new JButton("Save"), null));
    this.revenueFormatter = ((NSNumberFormatter)_registered(new NSNumberFormatter("$#,##0.00;$-#,##0.00"), null));
    this.revenueField = ((EOTextField)_registered(new EOTextField(), null));
    this.revenueFieldAssociation = ((EOTextAssociation)_registered(new EOTextAssociation(this.revenueField), null));
    // Same delegate-or-create pattern as the editing context, keyed by the outlet path
    // "controllerDisplayGroup".
    if ((delegate != null) && ((replacement = delegate.objectForOutletPath(this, "controllerDisplayGroup")) != null))
    {
      this.controller = ((replacement == "NullObject") ? null : (EODisplayGroup) replacement);
      // "_controller" is checked in _awaken and _init to skip connecting and configuring a
      // supplied controller.
      this._replacedObjects.setObjectForKey(replacement, "_controller");
    }
    else
    {
      this.controller = ((EODisplayGroup)_registered(new EODisplayGroup(), "Controller"));
    }
    
    this.studio = ((EODisplayGroup)_registered(new EODisplayGroup(), "Studio"));
    this.nameColumn = ((TableColumn)_registered(new TableColumn(), null));
    this.nameColumnAssociation = ((EOTableColumnAssociation)_registered(new EOTableColumnAssociation(this.nameColumn, this.studioTable), null));
    // The window can also be supplied; its recorded key suppresses resizing and retitling in
    // _init.
    if ((delegate != null) && ((replacement = delegate.objectForOutletPath(this, "component")) != null))
    {
      this.queryWindow = ((replacement == "NullObject") ? null : (EOFrame) replacement);
      this._replacedObjects.setObjectForKey(replacement, "_queryWindow");
    }
    else
    {
      this.queryWindow = ((EOFrame)_registered(new EOFrame(), "QueryWindow"));
    }
    // Read after the window is resolved, so a supplied window contributes its own content pane
    // that _init then fills.
    this.contentView = ((JPanel)this.queryWindow.getContentPane());
  }
  
  /**
   * Installs the table columns and returns the locally created outlets to the owner; it depends on
   * every field set in _construct.
   */
  protected void _awaken()
  {
    super._awaken();
    // JTable appends columns, so these calls fix the left-to-right order Title, Category, Date
    // Released, Revenue.
    this.moviesTable.table().addColumn(this.titleColumn);
    this.moviesTable.table().addColumn(this.categoryColumn);
    this.moviesTable.table().addColumn(this.dateReleasedColumn);
    this.moviesTable.table().addColumn(this.revenueColumn);
    _setFontForComponent(this.moviesTable.table().getTableHeader(), "Helvetica", 12, Font.PLAIN);
    // Row height 17 fits the 12-point Helvetica used across the window.
    this.moviesTable.table().setRowHeight(17);
    this.talentTable.table().addColumn(this.firstNameColumn);
    this.talentTable.table().addColumn(this.lastNameColumn);
    _setFontForComponent(this.talentTable.table().getTableHeader(), "Helvetica", 12, Font.PLAIN);
    this.talentTable.table().setRowHeight(17);

    // Clicks on Save go to the owner's "save" action rather than to a display group.
    this.saveButton.addActionListener((EOControlActionAdapter) _registered(new EOControlActionAdapter(_owner(), "save", this.saveButton), null));
    // Each outlet is passed to the owner only when it was not supplied by the delegate, using the
    // same outlet name the delegate was asked about.
    if (this._replacedObjects.objectForKey("_controller") == null) {
      _connect(_owner(), this.controller, "controllerDisplayGroup");
    }
    
    if (this._replacedObjects.objectForKey("_queryWindow") == null) {
      _connect(_owner(), this.queryWindow, "component");
    }
    
    if (this._replacedObjects.objectForKey("_editingContext") == null) {
      _connect(_owner(), this.editingContext, "editingContext");
    }
    // Studio table shows Name then Budget, both bound to the studio group in _init.
    this.studioTable.table().addColumn(this.nameColumn);
    this.studioTable.table().addColumn(this.budgetColumn);
    _setFontForComponent(this.studioTable.table().getTableHeader(), "Helvetica", 12, Font.PLAIN);
    this.studioTable.table().setRowHeight(17);
  }
  
  /**
   * Sets visible properties, binds every association to a display group key, wires data sources to
   * groups and lays out the window with absolute coordinates.
   */
  protected void _init()
  {
    super._init();
    // Only the three section captions are bold.
    _setFontForComponent(this.talentLabel, "Helvetica", 12, Font.BOLD);
    this.talentLabel.setEditable(false);
    this.talentLabel.setOpaque(false);
    this.talentLabel.setText("Talent:");
    // Captions are left-aligned, while field labels are right-aligned against their fields.
    this.talentLabel.setHorizontalAlignment(EOTextField.LEFT);
    this.talentLabel.setSelectable(false);
    this.talentLabel.setEnabled(true);
    this.talentLabel.setBorder(null);
    _setFontForComponent(this.movieLabel, "Helvetica", 12, Font.BOLD);
    this.movieLabel.setEditable(false);
    this.movieLabel.setOpaque(false);
    this.movieLabel.setText("Movie:");
    this.movieLabel.setHorizontalAlignment(EOTextField.LEFT);
    this.movieLabel.setSelectable(false);
    this.movieLabel.setEnabled(true);
    this.movieLabel.setBorder(null);
    _setFontForComponent(this.studioLabel, "Helvetica", 12, Font.BOLD);
    this.studioLabel.setEditable(false);
    this.studioLabel.setOpaque(false);
    this.studioLabel.setText("Studio:");
    this.studioLabel.setHorizontalAlignment(EOTextField.LEFT);
    this.studioLabel.setSelectable(false);
    this.studioLabel.setEnabled(true);
    this.studioLabel.setBorder(null);
    // The three field captions use plain weight, unlike the bold section captions above.
    _setFontForComponent(this.revenueLabel, "Helvetica", 12, Font.PLAIN);
    this.revenueLabel.setEditable(false);
    this.revenueLabel.setOpaque(false);
    this.revenueLabel.setText("Revenue:");
    this.revenueLabel.setHorizontalAlignment(EOTextField.RIGHT);
    this.revenueLabel.setSelectable(false);
    this.revenueLabel.setEnabled(true);
    this.revenueLabel.setBorder(null);
    _setFontForComponent(this.budgetLabel, "Helvetica", 12, Font.PLAIN);
    this.budgetLabel.setEditable(false);
    this.budgetLabel.setOpaque(false);
    this.budgetLabel.setText("Budget:");
    this.budgetLabel.setHorizontalAlignment(EOTextField.RIGHT);
    this.budgetLabel.setSelectable(false);
    this.budgetLabel.setEnabled(true);
    this.budgetLabel.setBorder(null);
    _setFontForComponent(this.nameLabel, "Helvetica", 12, Font.PLAIN);
    this.nameLabel.setEditable(false);
    this.nameLabel.setOpaque(false);
    this.nameLabel.setText("Name:");
    this.nameLabel.setHorizontalAlignment(EOTextField.RIGHT);
    this.nameLabel.setSelectable(false);
    this.nameLabel.setEnabled(true);
    this.nameLabel.setBorder(null);
    _setFontForComponent(this.budgetField, "Helvetica", 12, Font.PLAIN);
    // Unlike the labels, the bound fields stay editable, selectable and opaque with their default
    // border.
    this.budgetField.setEditable(true);
    this.budgetField.setOpaque(true);
    this.budgetField.setText("Budget");
    this.budgetField.setHorizontalAlignment(EOTextField.RIGHT);
    this.budgetField.setSelectable(true);
    this.budgetField.setEnabled(true);
    // Shows and edits the selected studio's budget through the four-currency pattern; budgetField
    // and budgetColumn use separate formatter instances with that pattern.
    this.budgetFieldAssociation.bindAspect("value", this.studio, "budget");
    this.budgetFieldAssociation.establishConnection();
    this.budgetFieldAssociation.setValueFormatter(this.budgetFieldFormatter);
    _setFontForComponent(this.nameField, "Helvetica", 12, Font.PLAIN);
    this.nameField.setEditable(true);
    this.nameField.setOpaque(true);
    this.nameField.setText("Name");
    this.nameField.setHorizontalAlignment(EOTextField.LEFT);
    this.nameField.setSelectable(true);
    this.nameField.setEnabled(true);
    // Name has no formatter, so the value passes through as text.
    this.nameFieldAssociation.bindAspect("value", this.studio, "name");
    this.nameFieldAssociation.establishConnection();
    _setFontForComponent(this.removeButton, "Helvetica", 12, Font.PLAIN);
    this.removeButton.setMargin(new Insets(0, 2, 0, 2));
    // Remove and Add send "delete" and "insert" straight to the studio display group, acting on
    // its selection.
    this.removeButton.addActionListener((EOControlActionAdapter) _registered(new EOControlActionAdapter(this.studio, "delete", this.removeButton), null));
    _setFontForComponent(this.addButton, "Helvetica", 12, Font.PLAIN);
    this.addButton.setMargin(new Insets(0, 2, 0, 2));
    this.addButton.addActionListener((EOControlActionAdapter) _registered(new EOControlActionAdapter(this.studio, "insert", this.addButton), null));
    // Each table column gets width bounds 10 to 1000, a fixed start width and resizing; studio's
    // Name and Budget at 121 each give 242 of the 268-pixel table.
    this.budgetColumn.setMinWidth(10);
    this.budgetColumn.setMaxWidth(1000);
    this.budgetColumn.setPreferredWidth(121);
    this.budgetColumn.setWidth(121);
    this.budgetColumn.setResizable(true);
    this.budgetColumn.setHeaderValue("Budget");
    this.budgetColumnAssociation.bindAspect("value", this.studio, "budget");
    this.budgetColumnAssociation.setValueFormatter(this.budgetColumnFormatter);
    this.budgetColumnAssociation.establishConnection();
    _setFontForComponent(this.studioPopUp, "Helvetica", 12, Font.PLAIN);
    // The pop-up lists every studio's name, and its selected entry reads and writes the "studio"
    // key of the selected movie.
    this.studioPopUpAssociation.bindAspect("titles", this.studio, "name");
    this.studioPopUpAssociation.bindAspect("selectedObject", this.movies, "studio");
    this.studioPopUpAssociation.establishConnection();
    // Movie column widths 100, 75, 108 and 91 sum to 374 within the 406-pixel movies table.
    this.revenueColumnAssociation.bindAspect("value", this.movies, "revenue");
    this.revenueColumnAssociation.setValueFormatter(this.moviesRevenueFormatter);
    this.revenueColumnAssociation.establishConnection();
    this.revenueColumn.setMinWidth(10);
    this.revenueColumn.setMaxWidth(1000);
    this.revenueColumn.setPreferredWidth(91);
    this.revenueColumn.setWidth(91);
    this.revenueColumn.setResizable(true);
    this.revenueColumn.setHeaderValue("Revenue");
    this.dateReleasedColumnAssociation.bindAspect("value", this.movies, "dateReleased");
    this.dateReleasedColumnAssociation.setValueFormatter(this.dateReleasedFormatter);
    this.dateReleasedColumnAssociation.establishConnection();
    this.dateReleasedColumn.setMinWidth(10);
    this.dateReleasedColumn.setMaxWidth(1000);
    this.dateReleasedColumn.setPreferredWidth(108);
    this.dateReleasedColumn.setWidth(108);
    this.dateReleasedColumn.setResizable(true);
    this.dateReleasedColumn.setHeaderValue("Date Released");
    this.categoryColumnAssociation.bindAspect("value", this.movies, "category");
    this.categoryColumnAssociation.establishConnection();
    this.categoryColumn.setMinWidth(10);
    this.categoryColumn.setMaxWidth(1000);
    this.categoryColumn.setPreferredWidth(75);
    this.categoryColumn.setWidth(75);
    this.categoryColumn.setResizable(true);
    this.categoryColumn.setHeaderValue("Category");
    this.titleColumn.setMinWidth(10);
    this.titleColumn.setMaxWidth(1000);
    this.titleColumn.setPreferredWidth(100);
    this.titleColumn.setWidth(100);
    this.titleColumn.setResizable(true);
    this.titleColumn.setHeaderValue("Title");
    this.titleColumnAssociation.bindAspect("value", this.movies, "title");
    this.titleColumnAssociation.establishConnection();
    // The movies group fetches from the detail source and selects its first movie after each
    // fetch, so a movie is selected whenever the list is not empty.
    _connect(this.movies, this.moviesDataSource, "dataSource");
    this.movies.setFetchesOnLoad(true);
    this.movies.setSelectsFirstObjectAfterFetch(true);
    // Parent aspect ties the movies group to studio's "movies" key, so its content follows the
    // studio selection.
    this.moviesMasterDetail.bindAspect("parent", this.studio, "movies");
    this.moviesMasterDetail.establishConnection();
    _setFontForComponent(this.buyButton, "Helvetica", 12, Font.PLAIN);
    this.buyButton.setMargin(new Insets(0, 2, 0, 2));
    // The action aspect names studio's "buyAllMoviesStarringTalent"; its argument aspect points at
    // the talent group with an empty key.
    this.buyMoviesAction.bindAspect("action", this.studio, "buyAllMoviesStarringTalent");
    this.buyMoviesAction.bindAspect("argument", this.talent, "");
    this.buyMoviesAction.establishConnection();
    this.firstNameColumnAssociation.bindAspect("value", this.talent, "firstName");
    this.firstNameColumnAssociation.establishConnection();
    this.firstNameColumn.setMinWidth(10);
    this.firstNameColumn.setMaxWidth(1000);
    // First Name 192 plus Last Name 188 gives 380 within the 406-pixel talent table.
    this.firstNameColumn.setPreferredWidth(192);
    this.firstNameColumn.setWidth(192);
    this.firstNameColumn.setResizable(true);
    this.firstNameColumn.setHeaderValue("First Name");
    this.lastNameColumn.setMinWidth(10);
    this.lastNameColumn.setMaxWidth(1000);
    this.lastNameColumn.setPreferredWidth(188);
    this.lastNameColumn.setWidth(188);
    this.lastNameColumn.setResizable(true);
    this.lastNameColumn.setHeaderValue("Last Name");
    this.lastNameColumnAssociation.bindAspect("value", this.talent, "lastName");
    this.lastNameColumnAssociation.establishConnection();
    this.talent.setFetchesOnLoad(true);
    this.talent.setSelectsFirstObjectAfterFetch(true);
    _connect(this.talent, this.talentDataSource, "dataSource");
    // Both master data sources are connected to the one editing context shared by all groups,
    // which keeps edits from every list in that single context.
    _connect(this.talentDataSource, this.editingContext, "editingContext");
    _connect(this.studioDataSource, this.editingContext, "editingContext");
    _setFontForComponent(this.saveButton, "Helvetica", 12, Font.PLAIN);
    this.saveButton.setMargin(new Insets(0, 2, 0, 2));
    _setFontForComponent(this.revenueField, "Helvetica", 12, Font.PLAIN);
    this.revenueField.setEditable(true);
    this.revenueField.setOpaque(true);
    this.revenueField.setText("Revenue");
    this.revenueField.setHorizontalAlignment(EOTextField.RIGHT);
    this.revenueField.setSelectable(true);
    this.revenueField.setEnabled(true);
    // Shows the studio's portfolioValue, with its enabled state read from the controller group's
    // "neverEnabled" key instead of being fixed here.
    this.revenueFieldAssociation.bindAspect("value", this.studio, "portfolioValue");
    this.revenueFieldAssociation.bindAspect("enabled", this.controller, "neverEnabled");
    this.revenueFieldAssociation.establishConnection();
    this.revenueFieldAssociation.setValueFormatter(this.revenueFormatter);
    // A controller built locally is set not to fetch on load; a supplied one keeps the settings
    // its provider gave it.
    if (this._replacedObjects.objectForKey("_controller") == null)
    {
      this.controller.setFetchesOnLoad(false);
      this.controller.setSelectsFirstObjectAfterFetch(true);
    }
    
    // Studio fetches on load and selects its first row, which gives the movies detail a parent to
    // show.
    _connect(this.studio, this.studioDataSource, "dataSource");
    this.studio.setFetchesOnLoad(true);
    this.studio.setSelectsFirstObjectAfterFetch(true);
    this.nameColumnAssociation.bindAspect("value", this.studio, "name");
    this.nameColumnAssociation.establishConnection();
    this.nameColumn.setMinWidth(10);
    this.nameColumn.setMaxWidth(1000);
    this.nameColumn.setPreferredWidth(121);
    this.nameColumn.setWidth(121);
    this.nameColumn.setResizable(true);
    this.nameColumn.setHeaderValue("Name");
    // A supplied window may already have an EOViewLayout; only a different layout is replaced, and
    // every cast below depends on this.
    if (!(this.contentView.getLayout() instanceof EOViewLayout))
      this.contentView.setLayout(new EOViewLayout());
    // Studio table spans x 2 to 270 and movies table 276 to 682, leaving a 6-pixel gutter inside
    // the 684-pixel width.
    this.studioTable.setSize(268, 256);
    this.studioTable.setLocation(2, 17);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.studioTable, 32);
    this.contentView.add(this.studioTable);
    this.moviesTable.setSize(406, 256);
    this.moviesTable.setLocation(276, 17);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.moviesTable, 48);
    this.contentView.add(this.moviesTable);
    // Fields start at x 62 with width 208, ending at 270 in line with the studio table; rows sit
    // 22 pixels apart at y 324, 346 and 368.
    this.nameField.setSize(208, 21);
    this.nameField.setLocation(62, 324);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.nameField, 8);
    this.contentView.add(this.nameField);
    // Label x plus width gives 16+44, 9+51 and -2+62, so every label's right edge is 60, two
    // pixels left of its field.
    this.nameLabel.setSize(44, 15);
    this.nameLabel.setLocation(16, 327);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.nameLabel, 8);
    this.contentView.add(this.nameLabel);
    this.budgetField.setSize(208, 21);
    this.budgetField.setLocation(62, 346);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.budgetField, 8);
    this.contentView.add(this.budgetField);
    this.budgetLabel.setSize(51, 15);
    this.budgetLabel.setLocation(9, 349);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.budgetLabel, 8);
    this.contentView.add(this.budgetLabel);
    this.revenueField.setSize(208, 21);
    this.revenueField.setLocation(62, 368);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.revenueField, 8);
    this.contentView.add(this.revenueField);
    this.revenueLabel.setSize(62, 15);
    this.revenueLabel.setLocation(-2, 371);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.revenueLabel, 8);
    this.contentView.add(this.revenueLabel);
    // Save spans 3 to 83, Add 108 to 188 and Remove 190 to 270, all on the row at y 395.
    this.addButton.setSize(80, 24);
    this.addButton.setLocation(108, 395);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.addButton, 8);
    this.contentView.add(this.addButton);
    this.removeButton.setSize(80, 24);
    this.removeButton.setLocation(190, 395);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.removeButton, 8);
    this.contentView.add(this.removeButton);
    this.saveButton.setSize(80, 24);
    this.saveButton.setLocation(3, 395);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.saveButton, 8);
    this.contentView.add(this.saveButton);
    // The talent table runs from y 296 to 453, the same bottom edge as the buy button at 429 plus
    // 24.
    this.talentTable.setSize(406, 157);
    this.talentTable.setLocation(276, 296);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.talentTable, 24);
    this.contentView.add(this.talentTable);
    this.buyButton.setSize(268, 24);
    this.buyButton.setLocation(2, 429);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.buyButton, 8);
    this.contentView.add(this.buyButton);
    this.studioPopUp.setSize(268, 21);
    this.studioPopUp.setLocation(2, 296);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.studioPopUp, 8);
    this.contentView.add(this.studioPopUp);
    this.studioLabel.setSize(128, 15);
    this.studioLabel.setLocation(2, 2);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.studioLabel, 4);
    this.contentView.add(this.studioLabel);
    this.movieLabel.setSize(128, 15);
    this.movieLabel.setLocation(276, 2);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.movieLabel, 4);
    this.contentView.add(this.movieLabel);
    // The talent caption sits at y 281, just above the talent table and pop-up row at 296.
    this.talentLabel.setSize(128, 15);
    this.talentLabel.setLocation(276, 281);
    ((EOViewLayout)this.contentView.getLayout()).setAutosizingMask(this.talentLabel, 8);
    this.contentView.add(this.talentLabel);
    // A window supplied by the delegate keeps its own size, position and title; only a locally
    // created one gets these values.
    if (this._replacedObjects.objectForKey("_queryWindow") == null)
    {
      this.contentView.setSize(684, 455);
      this.queryWindow.setTitle("Studio Manager");
      this.queryWindow.setLocation(147, 250);
      this.queryWindow.setSize(684, 455);
    }
  }
}
