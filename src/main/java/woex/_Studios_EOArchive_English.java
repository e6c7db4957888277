package woex;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eoapplication.EODataSourceFactory;
import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EODetailDataSource;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eointerface.EOActionAssociation;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.eointerface.EOMasterDetailAssociation;
import com.webobjects.eointerface.EOTableAssociation;
import com.webobjects.eointerface.EOTableColumnAssociation;
import com.webobjects.eointerface.EOTextAssociation;
import com.webobjects.eointerface.EOValueSelectionAssociation;
import com.webobjects.eointerface.swing.EOControlActionAdapter;
import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.eointerface.swing.EOTable;
import com.webobjects.eointerface.swing.EOTextField;
import com.webobjects.eointerface.swing.EOViewLayout;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSNumberFormatter;
import com.webobjects.foundation.NSTimestampFormatter;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

/**
 * The fields carry state between the setup stages: _construct assigns them, and _awaken and _init
 * read them, so both later stages need _construct to have run first.
 */
public class _Studios_EOArchive_English extends EOArchive
{
    /**
     * Studio and Talent each get their own master data source. The movie source is a detail of the
     * studio source, so its rows come from the selected studio's movies relationship rather than
     * from a separate fetch.
     */
    EODataSource studioDataSource;
    EODataSource talentDataSource;
    EODetailDataSource movieDataSource;
    /**
     * One editing context is passed to both master data sources when they are created. The owner
     * may supply it in place of a context made here.
     */
    EOEditingContext editingContext;
    EOActionAssociation buyMoviesAction;
    EODisplayGroup movieDisplayGroup;
    EODisplayGroup studioDisplayGroup;
    /**
     * When built here, this group gets no data source and does not fetch on load. It exists to
     * provide the neverEnabled local key that the Revenue field's enabled binding reads. The owner
     * may supply it instead.
     */
    EODisplayGroup controllerDisplayGroup;
    EODisplayGroup talentDisplayGroup;
    EOMasterDetailAssociation movieMasterDetailAssociation;
    EOTableAssociation talentTableAssociation;
    EOTableAssociation movieTableAssociation;
    EOTableColumnAssociation nameColumnAssociation;
    EOTableColumnAssociation lastNameColumnAssociation;
    EOTableColumnAssociation firstNameColumnAssociation;
    EOTableColumnAssociation titleColumnAssociation;
    EOTableColumnAssociation categoryColumnAssociation;
    EOTableColumnAssociation dateReleasedColumnAssociation;
    EOTableColumnAssociation revenueColumnAssociation;
    EOTableColumnAssociation budgetColumnAssociation;
    EOTextAssociation revenueTextAssociation;
    EOTextAssociation nameTextAssociation;
    EOTextAssociation budgetTextAssociation;
    EOValueSelectionAssociation studioPopupAssociation;
    /**
     * Top-level window; its content pane becomes contentView, the container that every widget is
     * added to in _init.
     */
    EOFrame queryWindow;
    EOTable studioTable;
    EOTable talentTable;
    EOTable movieTable;
    EOTextField revenueField;
    EOTextField nameField;
    EOTextField budgetField;
    EOTextField nameLabel;
    EOTextField budgetLabel;
    EOTextField revenueLabel;
    EOTextField studioLabel;
    EOTextField movieLabel;
    EOTextField talentLabel;
    /**
     * All four number formatters use one currency pattern. The part before the semicolon formats
     * positive values and the part after formats negative ones, so 1234567.5 shows as
     * $1,234,567.50 and -42 as $-42.00. Each association gets its own instance.
     */
    NSNumberFormatter budgetFormatter;
    NSNumberFormatter revenueFormatter;
    NSNumberFormatter revenueColumnFormatter;
    NSNumberFormatter budgetColumnFormatter;
    NSTimestampFormatter dateFormatter;
    JButton buyButton;
    JButton saveButton;
    JButton addButton;
    JButton removeButton;
    JComboBox studioPopup;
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
     * Builds nothing itself; only the owner and registry are handed to EOArchive, and every object
     * is made in _construct.
     */
    public _Studios_EOArchive_English(Object owner, NSDisposableRegistry registry)
    {
        super(owner, registry);
    }

    protected void _construct()
    {
        // The owner serves as the instantiation delegate only if it implements the delegate
        // interface. Otherwise delegate is null, and each substitutable outlet is created in this
        // method.
        Object owner = _owner();
        EOArchive._ObjectInstantiationDelegate delegate = ((owner instanceof EOArchive._ObjectInstantiationDelegate) ? ((EOArchive._ObjectInstantiationDelegate)owner) : null);

        super._construct();

        // Every object passes through _registered before use, and the cast back to its own type
        // assumes the same object is returned. Order matters wherever a constructor takes another
        // object; for example, each table exists before the column associations that name it.
        talentLabel = (EOTextField)_registered(new EOTextField(),"");
        movieLabel = (EOTextField)_registered(new EOTextField(),"");
        studioLabel = (EOTextField)_registered(new EOTextField(),"");
        revenueLabel = (EOTextField)_registered(new EOTextField(),"");
        budgetLabel = (EOTextField)_registered(new EOTextField(),"");
        nameLabel = (EOTextField)_registered(new EOTextField(),"");
        removeButton = (JButton)_registered(new JButton("Remove"),"");
        addButton = (JButton)_registered(new JButton("Add"),"");
        budgetColumnFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("$#,##0.00;$-#,##0.00"),"");
        budgetColumn = (TableColumn)_registered(new TableColumn(),"");
        studioTable = (EOTable)_registered(new EOTable(),"");
        // A column association takes both the column and its table, which is why studioTable is
        // created on the line before this one.
        budgetColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(budgetColumn,studioTable),"");
        studioPopup = (JComboBox)_registered(new JComboBox(),"");
        studioPopupAssociation = (EOValueSelectionAssociation)_registered(new EOValueSelectionAssociation(studioPopup),"");
        movieTable = (EOTable)_registered(new EOTable(),"");
        movieTableAssociation = (EOTableAssociation)_registered(new EOTableAssociation(movieTable),"");
        revenueColumnFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("$#,##0.00;$-#,##0.00"),"");
        revenueColumn = (TableColumn)_registered(new TableColumn(),"");
        revenueColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(revenueColumn,movieTable),"");
        dateFormatter = (NSTimestampFormatter)_registered(new NSTimestampFormatter("%A, %B %d, %Y"),"");
        dateReleasedColumn = (TableColumn)_registered(new TableColumn(),"");
        dateReleasedColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(dateReleasedColumn,movieTable),"");
        categoryColumn = (TableColumn)_registered(new TableColumn(),"");
        categoryColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(categoryColumn,movieTable),"");
        titleColumn = (TableColumn)_registered(new TableColumn(),"");
        titleColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(titleColumn,movieTable),"");

        // The owner may supply its own object for an outlet; otherwise a new one is created here
        Object replacement;
        // A non-null delegate answer wins, and the "NullObject" marker leaves the outlet null. In
        // either case the answer is stored under _eoEditingContext0, so that _awaken does not
        // connect this outlet back to the owner.
        if (delegate != null && (replacement = delegate.objectForOutletPath(this, "editingContext")) != null) {
            editingContext = (replacement == "NullObject") ? null : (EOEditingContext)replacement;
            _replacedObjects.setObjectForKey(replacement, "_eoEditingContext0");
        } else {
            // With no delegate answer, a substitution editing context is used if one is set. Only
            // when none is set is a fresh context created and registered as EditingContext.
            editingContext = (EOEditingContext.substitutionEditingContext() != null)
                    ? EOEditingContext.substitutionEditingContext()
                    : (EOEditingContext)_registered(new EOEditingContext(),"EditingContext");
        }
        // The master data source is created with editingContext, so the substitution step above
        // must settle the context before this line.
        studioDataSource = (EODataSource)_registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(editingContext,"Studio",null),"DataSource");
        // The detail source reads the movies key of its master's object, so studioDataSource must
        // already exist when it is built.
        movieDataSource = (EODetailDataSource)_registered(new EODetailDataSource(studioDataSource,"movies"),"");
        movieDisplayGroup = (EODisplayGroup)_registered(new EODisplayGroup(),"movies");
        // The master-detail association is built around the movie group here; its parent binding
        // is added in _init.
        movieMasterDetailAssociation = (EOMasterDetailAssociation)_registered(new EOMasterDetailAssociation(movieDisplayGroup),"");
        buyButton = (JButton)_registered(new JButton("Buy Movies Starring Selected Talent"),"");
        // The action and argument bindings for the Buy button are added in _init, once both the
        // studio and talent groups exist.
        buyMoviesAction = (EOActionAssociation)_registered(new EOActionAssociation(buyButton),"");
        talentTable = (EOTable)_registered(new EOTable(),"");
        talentTableAssociation = (EOTableAssociation)_registered(new EOTableAssociation(talentTable),"");
        firstNameColumn = (TableColumn)_registered(new TableColumn(),"");
        firstNameColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(firstNameColumn,talentTable),"");
        lastNameColumn = (TableColumn)_registered(new TableColumn(),"");
        lastNameColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(lastNameColumn,talentTable),"");
        talentDisplayGroup = (EODisplayGroup)_registered(new EODisplayGroup(),"Talent");
        talentDataSource = (EODataSource)_registered(EODataSourceFactory.defaultDataSourceFactory().newMasterDataSource(editingContext,"Talent",null),"DataSource");
        saveButton = (JButton)_registered(new JButton("Save"),"");
        revenueFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("$#,##0.00;$-#,##0.00"),"");
        budgetFormatter = (NSNumberFormatter)_registered(new NSNumberFormatter("$#,##0.00;$-#,##0.00"),"");
        budgetField = (EOTextField)_registered(new EOTextField(),"");
        budgetTextAssociation = (EOTextAssociation)_registered(new EOTextAssociation(budgetField),"");
        nameField = (EOTextField)_registered(new EOTextField(),"");
        nameTextAssociation = (EOTextAssociation)_registered(new EOTextAssociation(nameField),"");
        revenueField = (EOTextField)_registered(new EOTextField(),"");
        revenueTextAssociation = (EOTextAssociation)_registered(new EOTextAssociation(revenueField),"");

        Object controllerReplacement;
        // Follows the same substitution pattern as the editing context, recorded under
        // _eoDisplayGroup2. _init also checks that key so it leaves a supplied group's settings
        // untouched.
        if (delegate != null && (controllerReplacement = delegate.objectForOutletPath(this, "controllerDisplayGroup")) != null) {
            controllerDisplayGroup = (controllerReplacement == "NullObject") ? null : (EODisplayGroup)controllerReplacement;
            _replacedObjects.setObjectForKey(controllerReplacement, "_eoDisplayGroup2");
        } else {
            controllerDisplayGroup = (EODisplayGroup)_registered(new EODisplayGroup(),"Controller");
        }
        studioDisplayGroup = (EODisplayGroup)_registered(new EODisplayGroup(),"Studio");
        nameColumn = (TableColumn)_registered(new TableColumn(),"");
        nameColumnAssociation = (EOTableColumnAssociation)_registered(new EOTableColumnAssociation(nameColumn,studioTable),"");

        Object windowReplacement;
        // The window is looked up under the outlet path component and recorded as _eoFrame0. When
        // the owner supplies it, _init does not resize, title or move it.
        if (delegate != null && (windowReplacement = delegate.objectForOutletPath(this, "component")) != null) {
            queryWindow = (windowReplacement == "NullObject") ? null : (EOFrame)windowReplacement;
            _replacedObjects.setObjectForKey(windowReplacement, "_eoFrame0");
        } else {
            queryWindow = (EOFrame)_registered(new EOFrame(),"QueryWindow");
        }
        // contentView is taken from whichever window was settled above, so the widgets added in
        // _init land in the supplied window when there is one.
        contentView = (JPanel)queryWindow.getContentPane();
    }

    /**
     * Wires the Save button to the owner and hands the objects built here back to the owner's
     * outlets. Outlets the owner supplied are skipped, because the owner already holds them.
     */
    protected void _awaken()
    {
        super._awaken();
        // The adapter sends save to the owner when the button fires, and it is registered like
        // every other created object.
        saveButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(_owner(),"save", saveButton),""));
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null) _connect(_owner(), controllerDisplayGroup, "controllerDisplayGroup");
        if (_replacedObjects.objectForKey("_eoFrame0") == null) _connect(_owner(), queryWindow, "component");
        if (_replacedObjects.objectForKey("_eoEditingContext0") == null) _connect(_owner(), editingContext, "editingContext");
    }

    /**
     * Applies every setting that needs objects from _construct: fonts and texts, aspect bindings
     * followed by establishConnection for each association, column sizes and order, display-group
     * options, focus order and absolute layout.
     */
    protected void _init()
    {
        super._init();
        // The Studio, Movie and Talent headings are bold and the field captions are plain. Every
        // label is a non-editable, transparent, borderless, non-selectable text field that serves
        // as a static caption.
        _setFontForComponent(talentLabel,"Lucida Grande",13, Font.BOLD);
        talentLabel.setEditable(false);
        talentLabel.setOpaque(false);
        talentLabel.setText("Talent:");
        talentLabel.setHorizontalAlignment(EOTextField.LEFT);
        talentLabel.setSelectable(false);
        talentLabel.setEnabled(true);
        talentLabel.setBorder(null);
        _setFontForComponent(movieLabel,"Lucida Grande",13, Font.BOLD);
        movieLabel.setEditable(false);
        movieLabel.setOpaque(false);
        movieLabel.setText("Movie:");
        movieLabel.setHorizontalAlignment(EOTextField.LEFT);
        movieLabel.setSelectable(false);
        movieLabel.setEnabled(true);
        movieLabel.setBorder(null);
        _setFontForComponent(studioLabel,"Lucida Grande",13, Font.BOLD);
        studioLabel.setEditable(false);
        studioLabel.setOpaque(false);
        studioLabel.setText("Studio:");
        studioLabel.setHorizontalAlignment(EOTextField.LEFT);
        studioLabel.setSelectable(false);
        studioLabel.setEnabled(true);
        studioLabel.setBorder(null);
        _setFontForComponent(revenueLabel,"Lucida Grande",13, Font.PLAIN);
        revenueLabel.setEditable(false);
        revenueLabel.setOpaque(false);
        revenueLabel.setText("Revenue:");
        revenueLabel.setHorizontalAlignment(EOTextField.RIGHT);
        revenueLabel.setSelectable(false);
        revenueLabel.setEnabled(true);
        revenueLabel.setBorder(null);
        _setFontForComponent(budgetLabel,"Lucida Grande",13, Font.PLAIN);
        budgetLabel.setEditable(false);
        budgetLabel.setOpaque(false);
        budgetLabel.setText("Budget:");
        budgetLabel.setHorizontalAlignment(EOTextField.RIGHT);
        budgetLabel.setSelectable(false);
        budgetLabel.setEnabled(true);
        budgetLabel.setBorder(null);
        _setFontForComponent(nameLabel,"Lucida Grande",13, Font.PLAIN);
        nameLabel.setEditable(false);
        nameLabel.setOpaque(false);
        nameLabel.setText("Name:");
        nameLabel.setHorizontalAlignment(EOTextField.RIGHT);
        nameLabel.setSelectable(false);
        nameLabel.setEnabled(true);
        nameLabel.setBorder(null);
        _setFontForComponent(removeButton,"Lucida Grande",13, Font.PLAIN);
        removeButton.setMargin(new Insets(0, 2, 0, 2));
        // Remove and Add send delete and insert to the studio display group, so they act on
        // studios, not on movies or talent.
        removeButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(studioDisplayGroup,"delete", removeButton),""));
        _setFontForComponent(addButton,"Lucida Grande",13, Font.PLAIN);
        addButton.setMargin(new Insets(0, 2, 0, 2));
        addButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(studioDisplayGroup,"insert", addButton),""));
        budgetColumn.setMinWidth(45);
        budgetColumn.setMaxWidth(1000);
        budgetColumn.setPreferredWidth(111);
        budgetColumn.setWidth(111);
        budgetColumn.setResizable(true);
        budgetColumn.setHeaderValue("Budget");
        // Each association gets all its bindings, and its formatter if any, before
        // establishConnection; every association in this method follows that order.
        budgetColumnAssociation.bindAspect("value",studioDisplayGroup,"budget");
        // The formatter is attached only if the association reports that it can use one.
        if(budgetColumnAssociation.canSupportValueFormatter()) {
            budgetColumnAssociation.setValueFormatter(budgetColumnFormatter);
        }
        budgetColumnAssociation.establishConnection();
        _setFontForComponent(studioPopup,"Lucida Grande",13, Font.PLAIN);
        // The popup takes its titles from the studio names, and its selection is bound to the
        // studio of the selected movie, so choosing an entry sets that movie's studio.
        studioPopupAssociation.bindAspect("titles",studioDisplayGroup,"name");
        studioPopupAssociation.bindAspect("selectedObject",movieDisplayGroup,"studio");
        studioPopupAssociation.establishConnection();
        // The empty key binds the table to the movie group's whole list of objects rather than to
        // a single property.
        movieTableAssociation.bindAspect("source",movieDisplayGroup,"");
        movieTableAssociation.setSortsByColumnOrder(true);
        movieTableAssociation.establishConnection();
        revenueColumnAssociation.bindAspect("value",movieDisplayGroup,"revenue");
        if(revenueColumnAssociation.canSupportValueFormatter()) {
            revenueColumnAssociation.setValueFormatter(revenueColumnFormatter);
        }
        revenueColumnAssociation.establishConnection();
        revenueColumn.setMinWidth(52);
        revenueColumn.setMaxWidth(1000);
        revenueColumn.setPreferredWidth(89);
        revenueColumn.setWidth(89);
        revenueColumn.setResizable(true);
        revenueColumn.setHeaderValue("Revenue");
        dateReleasedColumnAssociation.bindAspect("value",movieDisplayGroup,"dateReleased");
        // The pattern prints the full weekday name, the full month name, the day of the month and
        // the year.
        if(dateReleasedColumnAssociation.canSupportValueFormatter()) {
            dateReleasedColumnAssociation.setValueFormatter(dateFormatter);
        }
        dateReleasedColumnAssociation.establishConnection();
        dateReleasedColumn.setMinWidth(10);
        dateReleasedColumn.setMaxWidth(1000);
        dateReleasedColumn.setPreferredWidth(105);
        dateReleasedColumn.setWidth(105);
        dateReleasedColumn.setResizable(true);
        dateReleasedColumn.setHeaderValue("Date Released");
        categoryColumnAssociation.bindAspect("value",movieDisplayGroup,"category");
        categoryColumnAssociation.establishConnection();
        categoryColumn.setMinWidth(10);
        categoryColumn.setMaxWidth(1000);
        categoryColumn.setPreferredWidth(87);
        categoryColumn.setWidth(87);
        categoryColumn.setResizable(true);
        categoryColumn.setHeaderValue("Category");
        // Columns appear in the order they are added (Title, Category, Date Released, Revenue),
        // whatever order they are configured in; Title is set up after it is added.
        movieTable.table().addColumn(titleColumn);
        movieTable.table().addColumn(categoryColumn);
        movieTable.table().addColumn(dateReleasedColumn);
        movieTable.table().addColumn(revenueColumn);
        _setFontForComponent(movieTable.table().getTableHeader(),"Lucida Grande",11, Font.PLAIN);
        movieTable.table().setRowHeight(20);
        titleColumn.setMinWidth(10);
        titleColumn.setMaxWidth(1000);
        titleColumn.setPreferredWidth(94);
        titleColumn.setWidth(94);
        titleColumn.setResizable(true);
        titleColumn.setHeaderValue("Title");
        titleColumnAssociation.bindAspect("value",movieDisplayGroup,"title");
        titleColumnAssociation.establishConnection();
        // Gives the movie group the detail data source, so its rows follow the studio selection.
        _connect(movieDisplayGroup, movieDataSource, "dataSource");
        movieDisplayGroup.setValidatesChangesImmediately(false);
        movieDisplayGroup.setFetchesOnLoad(true);
        movieDisplayGroup.setUsesOptimisticRefresh(false);
        // The studio, movie and talent groups all select their first object after a fetch, so each
        // begins with a selected row whenever its fetch returns objects.
        movieDisplayGroup.setSelectsFirstObjectAfterFetch(true);
        // The parent binding names the studio group and its movies key, so when the selected
        // studio changes, the movie group is refilled from that studio's movies.
        movieMasterDetailAssociation.bindAspect("parent",studioDisplayGroup,"movies");
        movieMasterDetailAssociation.establishConnection();

        _setFontForComponent(buyButton,"Lucida Grande",11, Font.PLAIN);
        buyButton.setMargin(new Insets(0, 2, 0, 2));
        // Clicking Buy sends buyAllMoviesStarringTalent to the studio group's selected object,
        // with the talent group's selected object bound as the argument.
        buyMoviesAction.bindAspect("action",studioDisplayGroup,"buyAllMoviesStarringTalent");
        buyMoviesAction.bindAspect("argument",talentDisplayGroup,"");
        buyMoviesAction.establishConnection();
        talentTableAssociation.bindAspect("source",talentDisplayGroup,"");
        talentTableAssociation.setSortsByColumnOrder(true);
        talentTableAssociation.establishConnection();
        firstNameColumnAssociation.bindAspect("value",talentDisplayGroup,"firstName");
        firstNameColumnAssociation.establishConnection();
        firstNameColumn.setMinWidth(10);
        firstNameColumn.setMaxWidth(1000);
        firstNameColumn.setPreferredWidth(197);
        firstNameColumn.setWidth(197);
        firstNameColumn.setResizable(true);
        firstNameColumn.setHeaderValue("First Name");
        // The talent table shows First Name and then Last Name; Last Name is configured after it
        // is added.
        talentTable.table().addColumn(firstNameColumn);
        talentTable.table().addColumn(lastNameColumn);
        _setFontForComponent(talentTable.table().getTableHeader(),"Lucida Grande",11, Font.PLAIN);
        talentTable.table().setRowHeight(20);
        lastNameColumn.setMinWidth(63);
        lastNameColumn.setMaxWidth(1000);
        lastNameColumn.setPreferredWidth(185);
        lastNameColumn.setWidth(185);
        lastNameColumn.setResizable(true);
        lastNameColumn.setHeaderValue("Last Name");
        lastNameColumnAssociation.bindAspect("value",talentDisplayGroup,"lastName");
        lastNameColumnAssociation.establishConnection();
        talentDisplayGroup.setValidatesChangesImmediately(false);
        talentDisplayGroup.setFetchesOnLoad(true);
        talentDisplayGroup.setUsesOptimisticRefresh(false);
        talentDisplayGroup.setSelectsFirstObjectAfterFetch(true);
        // The talent group gets its own master data source. The two editingContext connections
        // below link each source to the same context it was created with.
        _connect(talentDisplayGroup, talentDataSource, "dataSource");
        _connect(talentDataSource, editingContext, "editingContext");
        _connect(studioDataSource, editingContext, "editingContext");
        _setFontForComponent(saveButton,"Lucida Grande",13, Font.PLAIN);
        saveButton.setMargin(new Insets(0, 2, 0, 2));
        // Tab focus forms a cycle: Name moves to Budget, Budget to Revenue and Revenue back to
        // Name, set by the three nextFocusableComponent connections.
        _connect(budgetField, revenueField, "nextFocusableComponent");
        budgetTextAssociation.bindAspect("value",studioDisplayGroup,"budget");
        if(budgetTextAssociation.canSupportValueFormatter()) {
            budgetTextAssociation.setValueFormatter(budgetFormatter);
        }
        budgetTextAssociation.setUsesDefaultBackgroundColors(false);
        budgetTextAssociation.establishConnection();
        _setFontForComponent(budgetField,"Lucida Grande",13, Font.PLAIN);
        budgetField.setEditable(true);
        budgetField.setOpaque(true);
        budgetField.setText("Budget");
        budgetField.setHorizontalAlignment(EOTextField.RIGHT);
        budgetField.setSelectable(true);
        budgetField.setEnabled(true);
        _connect(nameField, budgetField, "nextFocusableComponent");
        nameTextAssociation.bindAspect("value",studioDisplayGroup,"name");
        nameTextAssociation.setUsesDefaultBackgroundColors(false);
        nameTextAssociation.establishConnection();
        _setFontForComponent(nameField,"Lucida Grande",13, Font.PLAIN);
        nameField.setEditable(true);
        nameField.setOpaque(true);
        nameField.setText("Name");
        nameField.setHorizontalAlignment(EOTextField.LEFT);
        nameField.setSelectable(true);
        nameField.setEnabled(true);
        _connect(revenueField, nameField, "nextFocusableComponent");
        _setFontForComponent(revenueField,"Lucida Grande",13, Font.PLAIN);
        revenueField.setEditable(true);
        revenueField.setOpaque(true);
        revenueField.setText("Revenue");
        revenueField.setHorizontalAlignment(EOTextField.RIGHT);
        revenueField.setSelectable(true);
        revenueField.setEnabled(true);
        // The Revenue field shows the studio's portfolioValue through the same currency pattern as
        // the budget values.
        revenueTextAssociation.bindAspect("value",studioDisplayGroup,"portfolioValue");
        // The field's enabled state comes from the controller group's neverEnabled key rather than
        // from any studio property.
        revenueTextAssociation.bindAspect("enabled",controllerDisplayGroup,"neverEnabled");
        if(revenueTextAssociation.canSupportValueFormatter()) {
            revenueTextAssociation.setValueFormatter(revenueFormatter);
        }
        revenueTextAssociation.setUsesDefaultBackgroundColors(false);
        revenueTextAssociation.establishConnection();
        // Only a group built here is configured; a group the owner supplied keeps its own
        // settings. It does not fetch on load, and neverEnabled is declared as a local key so the
        // Revenue field's enabled binding has a key to read.
        if (_replacedObjects.objectForKey("_eoDisplayGroup2") == null) {
            controllerDisplayGroup.setValidatesChangesImmediately(false);
            controllerDisplayGroup.setFetchesOnLoad(false);
            controllerDisplayGroup.setUsesOptimisticRefresh(false);
            controllerDisplayGroup.setSelectsFirstObjectAfterFetch(true);
            controllerDisplayGroup.setLocalKeys(new NSArray(new Object[] {"neverEnabled"}));
        }
        // The studio group feeds the movie group, the popup titles, the three text fields, the
        // studio table and the Buy action.
        _connect(studioDisplayGroup, studioDataSource, "dataSource");
        studioDisplayGroup.setValidatesChangesImmediately(false);
        studioDisplayGroup.setFetchesOnLoad(true);
        studioDisplayGroup.setUsesOptimisticRefresh(false);
        studioDisplayGroup.setSelectsFirstObjectAfterFetch(true);
        // These keys are not fetched attributes. Listing them as local keys lets the Buy action and
        // the Revenue field above use them on the studio group.
        studioDisplayGroup.setLocalKeys(new NSArray(new Object[] {"buyAllMoviesStarringTalent", "portfolioValue"}));
        // The studio table's Name column and the Name text field are bound to the same name key on
        // the same group.
        nameColumnAssociation.bindAspect("value",studioDisplayGroup,"name");
        nameColumnAssociation.establishConnection();
        nameColumn.setMinWidth(10);
        nameColumn.setMaxWidth(1000);
        nameColumn.setPreferredWidth(133);
        nameColumn.setWidth(133);
        nameColumn.setResizable(true);
        nameColumn.setHeaderValue("Name");
        // The studio table shows Name and then Budget, and the Budget column association was built
        // against this table in _construct.
        studioTable.table().addColumn(nameColumn);
        studioTable.table().addColumn(budgetColumn);
        _setFontForComponent(studioTable.table().getTableHeader(),"Lucida Grande",11, Font.PLAIN);
        studioTable.table().setRowHeight(20);

        // EOViewLayout is installed only if the content pane lacks one; every cast to EOViewLayout
        // below depends on it being in place.
        if (!(contentView.getLayout() instanceof EOViewLayout))
            contentView.setLayout(new EOViewLayout());
        // Each widget gets an absolute size and position in pixels, plus an autosizing mask that
        // is passed to EOViewLayout. The studio table covers 268 by 256 from x 16, y 34, which
        // leaves a gap of 8 before the movie table at x 292.
        studioTable.setSize(268,256);
        studioTable.setLocation(16,34);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(studioTable,32);
        contentView.add(studioTable);
        movieTable.setSize(406,256);
        movieTable.setLocation(292,34);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(movieTable,48);
        contentView.add(movieTable);
        nameField.setSize(210,26);
        nameField.setLocation(74,343);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(nameField,8);
        contentView.add(nameField);
        nameLabel.setSize(45,21);
        nameLabel.setLocation(30,346);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(nameLabel,8);
        contentView.add(nameLabel);
        budgetField.setSize(210,26);
        budgetField.setLocation(74,371);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(budgetField,8);
        contentView.add(budgetField);
        budgetLabel.setSize(53,21);
        budgetLabel.setLocation(22,374);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(budgetLabel,8);
        contentView.add(budgetLabel);
        revenueField.setSize(210,26);
        revenueField.setLocation(74,399);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(revenueField,8);
        contentView.add(revenueField);
        revenueLabel.setSize(62,21);
        revenueLabel.setLocation(13,402);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(revenueLabel,8);
        contentView.add(revenueLabel);
        addButton.setSize(84,26);
        addButton.setLocation(110,466);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(addButton,8);
        contentView.add(addButton);
        removeButton.setSize(84,26);
        removeButton.setLocation(202,466);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(removeButton,8);
        contentView.add(removeButton);
        saveButton.setSize(84,26);
        saveButton.setLocation(14,466);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(saveButton,8);
        contentView.add(saveButton);
        // The talent table sits under the movie table: the movies end at y 34 + 256 = 290, the
        // Talent caption starts at 294, and this table starts at 318.
        talentTable.setSize(406,170);
        talentTable.setLocation(292,318);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(talentTable,24);
        contentView.add(talentTable);
        buyButton.setSize(270,22);
        buyButton.setLocation(15,441);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(buyButton,8);
        contentView.add(buyButton);
        studioPopup.setSize(266,26);
        studioPopup.setLocation(17,316);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(studioPopup,8);
        contentView.add(studioPopup);
        studioLabel.setSize(128,21);
        studioLabel.setLocation(16,10);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(studioLabel,4);
        contentView.add(studioLabel);
        movieLabel.setSize(128,21);
        movieLabel.setLocation(292,10);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(movieLabel,4);
        contentView.add(movieLabel);
        talentLabel.setSize(128,21);
        talentLabel.setLocation(292,294);
        ((EOViewLayout)contentView.getLayout()).setAutosizingMask(talentLabel,8);
        contentView.add(talentLabel);
        // Size, title and position are set only on a window built here; a supplied window keeps
        // its own. The content pane is given the same 711 by 502 size as the frame.
        if (_replacedObjects.objectForKey("_eoFrame0") == null) {
            contentView.setSize(711,502);
            queryWindow.setTitle("Studio Manager");
            queryWindow.setLocation(104,216);
            queryWindow.setSize(711,502);
        }
    }
}
