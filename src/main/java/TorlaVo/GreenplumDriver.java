/*
 * Implements java.sql.Driver for a set of URL prefixes. acceptsURL decides by prefix alone.
 * connect turns the URL and the caller's Properties into normalized lower-case key tables, passes
 * them through ConnectionManager and builds a GreenplumConnection from the resulting settings.
 * getPropertyInfo lists the known connection properties with descriptions, defaults and choices,
 * for tools that prompt for them. Alias prefixes come from the shared ProductRegistry.productNames
 * array and switch connect and getPropertyInfo to that product's property definitions. The static
 * runtimeKey is shared state that every connect call reads.
 */
package TorlaVo;

import cdata.jdbc.greenplum.GreenplumConnection;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Declares no instance fields of its own; the two fields it reads are static, so instances differ
 * only in whatever BaseDriver holds.
 */
public class GreenplumDriver extends BaseDriver implements Driver {

  /**
   * Refers to the same array object as ProductRegistry.productNames rather than a copy, so changes
   * to that array's elements are seen here. acceptsURL, connect and getPropertyInfo only treat
   * indexes from 1 upward as alias prefixes; index 0 is never consulted.
   */
  private static final String[] urlPrefixes = ProductRegistry.productNames;

  /**
   * Does no work itself; Java runs the BaseDriver constructor implicitly before this empty body.
   */
  public GreenplumDriver() throws SQLException {
  }

  /**
   * Returns a boolean indicating whether or not the driver thinks it can open a connection to the
   * given URL.
   * @param url - A database url of the form jdbc:subprotocol:subname
   */
  @Override
  public boolean acceptsURL(String url) throws SQLException {
    // Read on each call and not cached, so a change to this setting affects the next lookup.
    // Boolean.parseBoolean yields true only for the text true in any letter case; any other text
    // yields false.
    boolean useCDataPrefixOnly = Boolean.parseBoolean(Settings.getProperty("cdata.jdbc.useCDataPrefixOnly", "false"));

    // A null or empty URL is rejected here, before toLowerCase is called, so callers such as
    // connect get false rather than an exception.
    if (url == null || url.isEmpty()) {
      return false;
    }

    // Matching ignores letter case, so an upper-case prefix is accepted too. Only the prefix is
    // examined; nothing after it is checked, so a URL that is just a bare prefix is still accepted
    // here.
    String lowerUrl = url.toLowerCase();
    // The longer prefix is always accepted. The shorter one is accepted directly only when
    // useCDataPrefixOnly is false.
    if (lowerUrl.startsWith("jdbc:cdata:greenplum:") || (!useCDataPrefixOnly && lowerUrl.startsWith("jdbc:greenplum:"))) {
      return true;
    } else {
      // The alias form is a registry name, a colon, and then either prefix. The URL is lowercased
      // before comparison but registry names are not, so a match needs the stored name to be lower
      // case. The first matching entry returns true.
      for (int i = 1; i < urlPrefixes.length; i++) {
        // Unlike the direct check above, the short form behind an alias is accepted here even when
        // useCDataPrefixOnly is true.
        if(lowerUrl.startsWith(urlPrefixes[i] + ":" + "jdbc:cdata:greenplum:") || lowerUrl.startsWith(urlPrefixes[i] + ":" + "jdbc:greenplum:")) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Builds a new list of lower-case names on each call. connect uses it twice: to widen the set of
   * names that validateProperty accepts, and to copy each named value from the caller's Properties
   * into the combined settings with no default. The names are already normalized, so the
   * lowercasing in those steps leaves them unchanged.
   */
  private static ArrayList<String> getConnectionPropertyNames() {
    ArrayList<String> arr = new ArrayList<String>();
    arr.add("allownormalizebitasbool");
    arr.add("allowreadonlycolumnsinupdate");
    arr.add("appendzerosuffixtodecimal");
    arr.add("booleanasbit");
    arr.add("booleancolumnsize");
    arr.add("cachecommandtimeout");
    arr.add("cachedbhaspoolingenabled");
    arr.add("cacheoptions");
    arr.add("cachestatusconnection");
    arr.add("cachestatusprovider");
    arr.add("cachetransactionsize");
    arr.add("charset");
    arr.add("checkpromptmode");
    arr.add("class");
    arr.add("clientculture");
    arr.add("connecttimeout");
    arr.add("contentbidiformatstr");
    arr.add("convertdatetimetogmt");
    arr.add("culture");
    arr.add("customizeddefaultcatalogname");
    arr.add("customizeddefaultschemaname");
    arr.add("customizedlog");
    arr.add("datestringformat");
    arr.add("datetimestringformat");
    arr.add("dbtable");
    arr.add("decimalroundingmode");
    arr.add("defaultbinarysize");
    arr.add("defaultcolumnsize");
    arr.add("defaultdecimalprecision");
    arr.add("defaultdecimalscale");
    arr.add("defaultlongvarcharcolumnsize");
    arr.add("defaulttimestampscale");
    arr.add("disabletelemetry");
    arr.add("driver");
    arr.add("driverconfigonly");
    arr.add("emptydatevalue");
    arr.add("enabledscripttypes");
    arr.add("enableexecspschemaonlyquery");
    arr.add("enableloosecriteriaevaluation");
    arr.add("enablemultipesyncs");
    arr.add("enablepowerbicriteriamodifier");
    arr.add("encalgo");
    arr.add("enciv");
    arr.add("enckey");
    arr.add("enckeylen");
    arr.add("excludeembeddedschemas");
    arr.add("executestoredprocforschema");
    arr.add("fetchsize");
    arr.add("hideconnectionstringinlog");
    arr.add("hidecustomerdatainexceptions");
    arr.add("hideproperties");
    arr.add("identifierquotestring");
    arr.add("ignoretypeerrors");
    arr.add("ignoretypes");
    arr.add("includespresultcolumns");
    arr.add("includesynonyms");
    arr.add("invariantdecimalstring");
    arr.add("jar");
    arr.add("javatruststorepassword");
    arr.add("javatruststorepath");
    arr.add("javatruststoreprovider");
    arr.add("javatruststoretype");
    arr.add("jdbcdriverclassname");
    arr.add("jdbcurl");
    arr.add("logprefix");
    arr.add("maxbinarysize");
    arr.add("maxkeycolumnsize");
    arr.add("maxprecision");
    arr.add("maxthreads");
    arr.add("metadatabidiformatstr");
    arr.add("metadatasources");
    arr.add("minimumdatetime");
    arr.add("oauthencryptkey");
    arr.add("odadriverclass");
    arr.add("odajndiname");
    arr.add("odapassword");
    arr.add("odapropertyconfigid");
    arr.add("odaurl");
    arr.add("odauser");
    arr.add("oemkey");
    arr.add("platformsslvalidatormode");
    arr.add("pli");
    arr.add("preferreddateformats");
    arr.add("preferredtimeformats");
    arr.add("preloaddatalocation");
    arr.add("prompt");
    arr.add("providerpermissions");
    arr.add("pwd");
    arr.add("query");
    arr.add("querycache");
    arr.add("queryenginemode");
    arr.add("refreshmetadataonschemadiscovery");
    arr.add("remarksreporting");
    arr.add("replaceinvaliddateswithnull");
    arr.add("replaceinvalidvalueswithnull");
    arr.add("replicateignoredeletederrors");
    arr.add("replicateinterval");
    arr.add("replicatestartdate");
    arr.add("reportmetadataexceptions");
    arr.add("returncatalog");
    arr.add("returnschema");
    arr.add("returnviewsastables");
    arr.add("rowsetbuffer");
    arr.add("schemacacheduration");
    arr.add("selectmethod");
    // The dot survives key normalization, which removes only spaces and underscores, so a caller's
    // key must include the dot to match this name.
    arr.add("serialization.format");
    arr.add("setbigstringtryclob");
    arr.add("sqldbmsname");
    arr.add("sslcert");
    arr.add("supportaccesslinkedmode");
    arr.add("supportenhancedsql");
    arr.add("supportnativedatatype");
    arr.add("supportscatalogsintabledefinitions");
    arr.add("supportsschemasintabledefinitions");
    arr.add("testpooledconnection");
    arr.add("throwskeynotfound");
    arr.add("timestringformat");
    arr.add("transactionasbatch");
    arr.add("uid");
    arr.add("url");
    arr.add("usecacheinaccesslinkedmode");
    arr.add("usecolumnlabelascolumnname");
    arr.add("useinternalsecurityapi");
    arr.add("useplatformsslvalidator");
    arr.add("userid");
    arr.add("username");
    arr.add("validatestoredprocedureparameters");
    arr.add("webservertimeout");
    return arr;
  }

  // ------------------------------------------------------------------
  // (JDBCDriver Interface) - Get a connection to the server with all the necessary properties
  // ------------------------------------------------------------------

  /**
   * Try to make a database connection to the given URL.
   * Should return null if the driver decides that it is not the right driver to connect to the
   * given URL. This will be common, as when the JDBC driver manager is asked to connect to a given
   * URL it passes the URL to each loaded driver in turn
   * @param url - a database URL of the form jdbc:<subprotocol>:<subname>
   * @param info - a list of arbitrary string tag-value pairs as connection arguments, usually
   * at least a user and password
   * @return a connection to the URL or null if it isn't us
   */
  @Override
  public Connection connect(String url, Properties info) throws SQLException {
    // Bail if not a valid URL
    if(!acceptsURL(url)) {
      // A null URL also ends here, because acceptsURL returns false for it. Returning null rather
      // than throwing lets DriverManager go on to the next registered driver.
      return null;
    }

    // Specify the recognized properties
    HashSet<String> recognizedproperties = new HashSet<String>();
    // These names, together with those from getConnectionPropertyNames, form the set passed to
    // validateProperty. They must be in normalized form (lower case, no spaces, no underscores),
    // because incoming keys are normalized before the lookup. A name added here with an underscore
    // or a capital letter could never match.
    recognizedproperties.add("allowpreparedstatement");
    recognizedproperties.add("batchsize");
    recognizedproperties.add("browsableschemas");
    recognizedproperties.add("connectionlifetime");
    recognizedproperties.add("connectonopen");
    recognizedproperties.add("database");
    recognizedproperties.add("fetchresultsetmetadata");
    recognizedproperties.add("firewallautodetect");
    recognizedproperties.add("firewallpassword");
    recognizedproperties.add("firewallport");
    recognizedproperties.add("firewallserver");
    recognizedproperties.add("firewalltype");
    recognizedproperties.add("firewalluser");
    recognizedproperties.add("kerberoskdc");
    recognizedproperties.add("kerberoskeytabfile");
    recognizedproperties.add("kerberosrealm");
    recognizedproperties.add("kerberosservicekdc");
    recognizedproperties.add("kerberosservicerealm");
    recognizedproperties.add("kerberosspn");
    recognizedproperties.add("kerberosticketcache");
    recognizedproperties.add("kerberosuser");
    recognizedproperties.add("location");
    recognizedproperties.add("logfile");
    recognizedproperties.add("logmodules");
    recognizedproperties.add("maxlogfilecount");
    recognizedproperties.add("maxlogfilesize");
    recognizedproperties.add("maxrows");
    recognizedproperties.add("other");
    recognizedproperties.add("password");
    recognizedproperties.add("poolidletimeout");
    recognizedproperties.add("poolmaxsize");
    recognizedproperties.add("poolminsize");
    recognizedproperties.add("poolwaittime");
    recognizedproperties.add("port");
    recognizedproperties.add("querypassthrough");
    recognizedproperties.add("readonly");
    recognizedproperties.add("rtk");
    recognizedproperties.add("server");
    recognizedproperties.add("sshauthmode");
    recognizedproperties.add("sshclientcert");
    recognizedproperties.add("sshclientcertpassword");
    recognizedproperties.add("sshclientcertsubject");
    recognizedproperties.add("sshclientcerttype");
    recognizedproperties.add("sshpassword");
    recognizedproperties.add("sshport");
    recognizedproperties.add("sshserver");
    recognizedproperties.add("sshserverfingerprint");
    recognizedproperties.add("sshuser");
    recognizedproperties.add("sslclientcert");
    recognizedproperties.add("sslclientcertpassword");
    recognizedproperties.add("sslclientcertsubject");
    recognizedproperties.add("sslclientcerttype");
    recognizedproperties.add("sslservercert");
    recognizedproperties.add("supportunboundedcolumns");
    recognizedproperties.add("tables");
    recognizedproperties.add("timeout");
    recognizedproperties.add("useconnectionpooling");
    recognizedproperties.add("user");
    recognizedproperties.add("usessh");
    recognizedproperties.add("usessl");
    recognizedproperties.add("verbosity");
    recognizedproperties.add("views");
    // The same list is used again after the definitions loop, so it is built once per call.
    ArrayList<String> uniquePropertyList = getConnectionPropertyNames();
    for (String item: uniquePropertyList) {
      recognizedproperties.add(item);
    }

    // Stays null unless an alias prefix matches. Whether it is null later decides two things:
    // whether caller Properties go straight into csCombined, and whether the generic jdbc
    // definitions are loaded.
    PropertyDefinitions propertydefinitions = null;
    // Stays empty when the URL is only a bare prefix; the empty string is then what gets resolved
    // and parsed.
    String connectionString = "";
    // True only for the config form. Later it makes connect add driverconfigonly=true to the
    // combined settings.
    boolean drivermode = false;

    // The config form also starts with the long prefix, so it must be tested first; otherwise it
    // would be read as a connection string beginning with config:. The prefix test ignores case,
    // but substring keeps the rest as typed. For example, if the URL ends in Server=MyHost, the
    // value MyHost keeps its capitals.
    if (url.toLowerCase().startsWith("jdbc:cdata:greenplum:config:")) {
      connectionString = url.substring("jdbc:cdata:greenplum:config:".length());
      drivermode = true;
    } else if (url.toLowerCase().startsWith("jdbc:cdata:greenplum:") && url.length() > "jdbc:cdata:greenplum:".length()) {
      // The length check sends a URL that is exactly this prefix to the alias branch. No alias
      // matches there, so connectionString stays empty.
      connectionString = url.substring("jdbc:cdata:greenplum:".length());
    } else if (url.toLowerCase().startsWith("jdbc:greenplum:") && url.length() > "jdbc:greenplum:".length()) {
      // Reached for the short prefix even when useCDataPrefixOnly is true, if acceptsURL let the
      // URL through by another route. Otherwise acceptsURL has already returned false and connect
      // has returned null.
      connectionString = url.substring("jdbc:greenplum:".length());
    } else {
      // Could be a conflicting URL, look for registered aliases
      String lowerUrl = url.toLowerCase();
      // The first matching registry entry wins. Within one entry the short form is tried before
      // the long one. Either match selects that product's definitions instead of the generic ones.
      for (int i = 1; i < urlPrefixes.length; i++) {
        String shortPrefix = urlPrefixes[i] + ":" + "jdbc:greenplum:";
        String longPrefix = urlPrefixes[i] + ":" + "jdbc:cdata:greenplum:";
        if (lowerUrl.startsWith(shortPrefix)) {
          connectionString = url.substring(shortPrefix.length());
          // getDefinitions receives the registry name as stored, not the URL's own spelling of it.
          propertydefinitions = ProductRegistry.getDefinitions(urlPrefixes[i]);
          break;
        } else if (lowerUrl.startsWith(longPrefix)){
          connectionString = url.substring(longPrefix.length());
          propertydefinitions = ProductRegistry.getDefinitions(urlPrefixes[i]);
          break;
        }
      }
    }

    // A leading novalidation: on the connection string turns off validateProperty for both the
    // caller's keys and the parsed keys. The marker is matched case-sensitively and removed before
    // resolution; for example, novalidation:Server=x leaves Server=x.
    boolean validateProperties = true;
    if (connectionString.startsWith("novalidation:")) {
      validateProperties = false;
      connectionString = connectionString.substring("novalidation:".length());
    }

    // Caller Properties under normalized keys; the connection handle receives this table at the
    // end. Values parsed from the connection string are never added to it.
    Properties driverProperties = new Properties();
    // The table the connection settings are built from. It is filled from caller values or
    // definitions first, and then from the parsed connection string.
    Hashtable<String, Object> csCombined = new Hashtable<String, Object>();
    // Records every normalized key and value seen, from Properties and from the connection string.
    // If findConfig below returns a config for the connection string, the caller's Properties are
    // skipped entirely and all three tables start empty.
    Hashtable<String, Object> connAttrs = new Hashtable<String, Object>();

    // Get config file object if it exists
    if (ConnectionManager.getInstance().findConfig(connectionString) == null) {
      // No config object exists, use the supplied properties
      for (Iterator<?> keys = info.keySet().iterator(); keys.hasNext();) {
        // The cast requires every key in info to be a String; any other key type fails here with
        // ClassCastException, outside the try block.
        String origKey = (String) keys.next();
        // Spaces are removed and the key is lowercased first, so Use SSL becomes usessl.
        // Underscores are handled on the next lines.
        String curKey = origKey.replace(" ", "").toLowerCase();
        // Keys that begin with _persist_ keep their underscores and skip validation. So
        // _persist_a_b stays as it is, while Use_SSL becomes usessl and is validated.
        if (!curKey.startsWith("_persist_")) {
          curKey = curKey.replace("_", "");
          if (validateProperties) {
            // The key is already lower case, so the extra toLowerCase has no effect. This call
            // runs outside the try block, so anything it throws reaches the caller without passing
            // through toSQLException.
            validateProperty(recognizedproperties, curKey.toLowerCase());
          }
        }
        // Stored under the normalized key. Two caller keys that normalize alike, such as Use_SSL
        // and usessl, collapse into one entry, and whichever is iterated last wins. Properties
        // iteration order is not specified.
        driverProperties.put(curKey, info.get(origKey));
        connAttrs.put(curKey, info.get(origKey));
        // Only on the alias path are all raw caller values copied into csCombined. On the generic
        // path, copyProperty below copies only defined names and listed names.
        if (propertydefinitions != null) {
          // Reads back the value just stored in driverProperties, so it is the same object.
          // putValue keeps an InputStream as it is and turns anything else into its string form.
          putValue(csCombined, curKey, driverProperties.get(curKey));
        }
      }
      // Records whether the fallback definitions are in use; the loop below then skips every
      // definition that is not marked common.
      boolean defaultDefinitions = false;
      if (propertydefinitions == null) {
        // The generic jdbc definitions are the fallback. If the registry has none under that name,
        // the else branch below throws.
        propertydefinitions = ProductRegistry.getDefinitions("jdbc");
        defaultDefinitions = true;
      }
      if (propertydefinitions != null) {
        // Each definition row gives the property name in column 0 and its default in column 3.
        // copyProperty looks the lowercased name up in driverProperties and uses the default only
        // when the key is absent and the default is not null.
        while (propertydefinitions.next()) {
          // With the generic jdbc definitions, only common properties are copied
          if (defaultDefinitions & !propertydefinitions.isCommon()) {
            continue;
          }
          // Lowercasing the definition name matches a normalized caller key only when that name
          // has no spaces or underscores. A caller value found this way is written again as a
          // string, replacing any stream-valued entry already placed by putValue.
          copyProperty(csCombined, propertydefinitions.get(0), driverProperties, propertydefinitions.get(0).toLowerCase(), propertydefinitions.get(3));
        }
      } else {
        // This throw is outside the try block, so it reaches the caller directly as this
        // SQLException.
        throw new SQLException("No property definitions found for product: jdbc");
      }
      // Copies each listed name that is present in the caller's Properties. There is no default,
      // so absent names add nothing.
      for(String prop : uniquePropertyList) {
        copyProperty(csCombined, prop, driverProperties, prop.toLowerCase(), null);
      }
    }

    // Everything in this block is wrapped: any exception, checked or unchecked, leaves the method
    // through DriverSupport.toSQLException.
    try {
      // Resolve the connection string
      String fileName = DriverSupport.resolveConnectionString(connectionString);
      // Parse the connection string
      Hashtable<String, String> ht = ConfigParser.parse(fileName);
      // Merge the parsed properties
      Enumeration<?> en = ht.keys();
      // Parsed connection-string entries are stored after the Properties entries. For the same
      // normalized key, the connection-string value therefore replaces the Properties value in
      // csCombined and connAttrs. For example, port=1 in Properties and Port=2 in the URL gives 2,
      // while driverProperties still holds 1.
      while (en.hasMoreElements()) {
        String key = en.nextElement().toString();
        // Parsed values are trimmed here, unlike caller Properties values, which are stored
        // untouched.
        String value = ht.get(key).trim();
        String origKey = key.replace(" ", "");
        // Uses the same normalization as for caller keys: spaces removed, then lower case, then
        // underscores removed unless the key starts with _persist_.
        key = origKey.toLowerCase();
        if (!key.startsWith("_persist_")) {
          key = key.replace("_", "");
          if (validateProperties) {
            validateProperty(recognizedproperties, key.toLowerCase());
          }
        }
        // put replaces silently, so a parsed key that repeats a Properties key leaves no trace of
        // the earlier value in these two tables.
        csCombined.put(key, value);
        connAttrs.put(key, value);
      }
      // Add the RTK
      if (runtimeKey != null)
        if (csCombined.get("rtk") == null || csCombined.get("rtk").toString().isEmpty()) {
          // The static key is used only when csCombined has no rtk or an empty one. A non-empty
          // rtk already present, from the URL or the caller, is kept.
          csCombined.put("rtk", runtimeKey);
        }
      // Written after the parsed entries, so for the config form it overrides any driverconfigonly
      // value given in the connection string.
      if (drivermode) {
        csCombined.put("DriverConfigOnly".toLowerCase(), "true");
      }
      // Receives the resolved connection string along with both tables. The connection is then
      // built from the settings object it returns.
      ConnectionSettings settings = ConnectionManager.getInstance().createSettings("JDBC Driver", fileName, csCombined, connAttrs);
      GreenplumConnection connection = new GreenplumConnection(settings);
      
      // After the connection exists, its handle records this driver and the normalized caller
      // Properties, then the original URL, with prefix and letter case unchanged.
      ConnectionHandle handle = DriverSupport.getHandle(connection);
      handle.setDriver(this, driverProperties);
      handle.setUrl(url);
      
      return connection;
    } catch (Exception e) {
      // Catching Exception also wraps runtime exceptions such as NullPointerException, so callers
      // see only SQLException from this block.
      throw DriverSupport.toSQLException(e);
    }
  }

  /**
   * Shared by every driver instance and every thread. connect reads it on each call and, when it
   * is not null, uses it as rtk for connections whose settings lack a non-empty one.
   */
  public static String runtimeKey = null;

  /**
   * Gets the driver's major version number.
   */
  @Override
  public int getMajorVersion() {
    // A constant; together with getMinorVersion it is the same for every URL prefix and alias this
    // driver accepts.
    return 26;
  }

  /**
   * Get the driver's minor version number. Should this driver be a level "x.0" release, this method
   * should return 0. Otherwise, it should return the number of the sub-revision represented by
   * this release (i.e. 1 in the case of version "3.1", and "2" in the event the version is "3.2").
   */
  @Override
  public int getMinorVersion() {
    // A constant, unaffected by which product definitions a connection used.
    return 0;
  }

  /**
   * Gets information about the possible properties for a driver. The getPropertyInfo method is
   * intended to allow a generic GUI tool to discover what properties it should prompt a human for
   * in order to get enough information to connect to a database. Note that depending on the
   * values the human has supplied so far, additional values may become necessary so it may be
   * necessary to iterate though several callings to getPropertyInfo.
   * @param url - the URL of the database to which to connect
   * @param info - a proposed list of connection properties
   * @return an array of DriverPropertyInfo objects describing possible properties.
   */
  @Override
  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
    // Initialize
    if (info == null) {
      // A null info is replaced with an empty one so the getProperty calls below never see null.
      // The caller's own reference is not changed.
      info = new Properties();
    }
    String connectionString = "";
    // There is no config-form or novalidation: test here, unlike connect. Such a URL keeps that
    // marker at the start of its connection string when parsed below.
    if (url.toLowerCase().startsWith("jdbc:cdata:greenplum:") && url.length() > "jdbc:cdata:greenplum:".length()) {
      connectionString = url.substring("jdbc:cdata:greenplum:".length());
    } else if (url.toLowerCase().startsWith("jdbc:greenplum:") && url.length() > "jdbc:greenplum:".length()) {
      connectionString = url.substring("jdbc:greenplum:".length());
    } else {
      // Could be a conflicting URL, look for registered aliases
      String lowerUrl = url.toLowerCase();
      // An alias match returns the product's definitions directly. On that path the connection
      // string is not parsed and info is not consulted.
      for (int i = 1; i < urlPrefixes.length; i++) {
        String shortPrefix = urlPrefixes[i] + ":" + "jdbc:greenplum:";
        String longPrefix = urlPrefixes[i] + ":" + "jdbc:cdata:greenplum:";
        if (lowerUrl.startsWith(shortPrefix)) {
          // The short and long alias forms give the same result, because both pass the same
          // registry name.
          return getPropertyInfoFromDefinitions(ProductRegistry.getDefinitions(urlPrefixes[i]));
        } else if (lowerUrl.startsWith(longPrefix)){
          return getPropertyInfoFromDefinitions(ProductRegistry.getDefinitions(urlPrefixes[i]));
        }
      }
    }

    // Get the connect string
    Hashtable<String, String> props = new Hashtable<String, String>();
    // This prefix test ignores letter case, as the tests above do.
    if (url != null && (url.toLowerCase().startsWith("jdbc:greenplum:") || url.toLowerCase().startsWith("jdbc:cdata:greenplum:"))) {
      // If a connection string is supplied, get the properties
      try {
        // Reached also for a URL that is exactly a bare prefix, in which case the empty string is
        // resolved. Failures in resolution or parsing both come out as SQLException through
        // toSQLException.
        props = ConfigParser.parse(DriverSupport.resolveConnectionString(connectionString));
      } catch (Exception e) {
        throw DriverSupport.toSQLException(e);
      }
    }
    // Add values from the connection string to temp structure
    Hashtable<String, ConnectionProperty> items = new Hashtable<String, ConnectionProperty>();
    // Only keys whose normalized form matches one of the names handled below reach the result. Any
    // other parsed entry is dropped.
    Enumeration<?> en = props.keys();
    Object curKey;
    while (en.hasMoreElements()) {
      curKey = en.nextElement();
      String key = curKey.toString();
      // Parsed values are trimmed. A property found here keeps its connection-string value even
      // when info also supplies one.
      String value = props.get(curKey).trim();
      // Keys are stored with spaces and underscores removed and in lower case, as the lookups
      // below use them.
      items.put(key.replace(" ", "").replace("_", "").toLowerCase(), new ConnectionProperty(key, value, false, null, null));
    }
    // Add the driver specific info
    // Init Array List
    ArrayList<ConnectionProperty> propList = new ArrayList<ConnectionProperty>();
    // Values for objects
    String name = "";
    // Each block below reassigns name, workingValue, desc, val and required before use, so nothing
    // carries over from one property to the next.
    String workingValue = "";
    String desc = "";
    // Splitting an empty string on a comma gives an array holding one empty string, so its length
    // is 1. The blocks below turn that into null choices.
    String val[] = "".split(",");
    boolean required = true;
    ConnectionProperty itemToEdit;
    name = "Server";
    // info is read with the lower-case key only, so a key stored as Server is not found and the
    // default applies. Properties.getProperty also falls back to the default when the stored value
    // is not a String.
    workingValue = info.getProperty("server", "").toString();
    desc = "The host name or IP address of the server.";
    val = "".split(",");
    required = true;
    name = name.toLowerCase();
    // If the connection string named Server, its parsed value is kept and only the name,
    // description, required flag and choices are overwritten. The connection-string value
    // therefore takes precedence over info.
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Server";
      itemToEdit.required = required;
      // val.length == 1 is how a property without choices is detected. The empty split has length
      // 1 and gives null, while the three-entry SSHAuthMode list keeps its array. A list with
      // exactly one real choice would also be reported as having none.
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Server", workingValue, required, desc, val.length == 1 ? null : val);
    }
    // Items are appended in block order, which becomes the order of the returned array. When the
    // item came from items, it is the same object held in that map, so the edits above changed the
    // map's entry too.
    propList.add(itemToEdit);
    name = "Port";
    // Returns the text 5432 when neither info nor the connection string supplies a port. The text
    // is never parsed here.
    workingValue = info.getProperty("port", "5432").toString();
    desc = "The port number of the Greenplum server.";
    val = "".split(",");
    required = true;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Port";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Port", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Database";
    // There is no default, so a missing database is reported as an empty string while still being
    // required.
    workingValue = info.getProperty("database", "").toString();
    desc = "The name of the Greenplum database.";
    val = "".split(",");
    required = true;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Database";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Database", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "User";
    workingValue = info.getProperty("user", "").toString();
    desc = "Specifies the authenticating user's user ID.";
    val = "".split(",");
    required = true;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "User";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("User", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Password";
    // The value is returned as found, from the connection string or from info, in
    // DriverPropertyInfo.value.
    workingValue = info.getProperty("password", "").toString();
    desc = "Specifies the authenticating user's password.";
    val = "".split(",");
    required = true;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Password";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Password", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "UseSSL";
    // Defaults are plain strings returned untouched, and their letter case varies between blocks:
    // false here, False for FirewallAutoDetect.
    workingValue = info.getProperty("usessl", "false").toString();
    desc = "This field sets whether SSL is enabled.";
    val = "".split(",");
    // From this block on, every entry sets required to false. Only the five entries above are
    // reported as required.
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "UseSSL";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("UseSSL", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "KerberosKDC";
    // Every Kerberos entry in this series has an empty default and no choices, so each is reported
    // with an empty value unless info or the URL supplies one.
    workingValue = info.getProperty("kerberoskdc", "").toString();
    desc = "Identifies the Kerberos Key Distribution Center (KDC) service used to authenticate the user. (SPNEGO or Windows authentication only).";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "KerberosKDC";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("KerberosKDC", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "KerberosRealm";
    workingValue = info.getProperty("kerberosrealm", "").toString();
    desc = "Identifies the Kerberos Realm used to authenticate the user.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "KerberosRealm";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("KerberosRealm", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "KerberosSPN";
    workingValue = info.getProperty("kerberosspn", "").toString();
    desc = "Identifies the service principal name (SPN) for the Kerberos Domain Controller.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "KerberosSPN";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("KerberosSPN", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "KerberosUser";
    workingValue = info.getProperty("kerberosuser", "").toString();
    desc = "Confirms the principal name for the Kerberos Domain Controller, which uses the format host/user@realm.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "KerberosUser";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("KerberosUser", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "KerberosKeytabFile";
    workingValue = info.getProperty("kerberoskeytabfile", "").toString();
    desc = "Identifies the Keytab file containing your pairs of Kerberos principals and encrypted keys.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "KerberosKeytabFile";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("KerberosKeytabFile", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "KerberosServiceRealm";
    workingValue = info.getProperty("kerberosservicerealm", "").toString();
    desc = "Identifies the service's Kerberos realm. (Cross-realm authentication only).";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "KerberosServiceRealm";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("KerberosServiceRealm", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "KerberosServiceKDC";
    workingValue = info.getProperty("kerberosservicekdc", "").toString();
    desc = "Identifies the service's Kerberos Key Distribution Center (KDC).";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "KerberosServiceKDC";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("KerberosServiceKDC", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "KerberosTicketCache";
    workingValue = info.getProperty("kerberosticketcache", "").toString();
    desc = "Specifies the full file path to an MIT Kerberos credential cache file.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "KerberosTicketCache";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("KerberosTicketCache", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSLClientCert";
    workingValue = info.getProperty("sslclientcert", "").toString();
    desc = "Specifies the TLS/SSL client certificate store for SSL Client Authentication (2-way SSL). This property works in conjunction with other SSL-related properties to establish a secure connection.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSLClientCert";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSLClientCert", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSLClientCertType";
    // The default USER is also the first of the choices listed on the next line.
    workingValue = info.getProperty("sslclientcerttype", "USER").toString();
    desc = "Specifies the type of key store containing the TLS/SSL client certificate for SSL Client Authentication. Choose from a variety of key store formats depending on your platform and certificate source.";
    // After splitting, this list has more than one entry, so it survives as the DriverPropertyInfo
    // choices. split keeps underscores, so PEMKEY_FILE stays a single choice.
    val = "USER,MACHINE,PFXFILE,PFXBLOB,JKSFILE,JKSBLOB,PEMKEY_FILE,PEMKEY_BLOB,PUBLIC_KEY_FILE,PUBLIC_KEY_BLOB,SSHPUBLIC_KEY_FILE,SSHPUBLIC_KEY_BLOB,P7BFILE,PPKFILE,XMLFILE,XMLBLOB,BCFKSFILE,BCFKSBLOB".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSLClientCertType";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSLClientCertType", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSLClientCertPassword";
    workingValue = info.getProperty("sslclientcertpassword", "").toString();
    desc = "Specifes the password required to access the TLS/SSL client certificate store. Use this property if the selected certificate store type requires a password for access.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSLClientCertPassword";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSLClientCertPassword", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSLClientCertSubject";
    // The default is a single asterisk, passed through unchanged as text.
    workingValue = info.getProperty("sslclientcertsubject", "*").toString();
    desc = "Specifes the subject of the TLS/SSL client certificate to locate it in the certificate store.  Use a comma-separated list of distinguished name fields, such as CN=www.server.com, C=US. The wildcard * selects the first certificate in the store.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSLClientCertSubject";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSLClientCertSubject", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSLServerCert";
    workingValue = info.getProperty("sslservercert", "").toString();
    desc = "Specifies the certificate to be accepted from the server when connecting using TLS/SSL.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSLServerCert";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSLServerCert", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHAuthMode";
    workingValue = info.getProperty("sshauthmode", "Password").toString();
    desc = "The authentication method used when establishing an SSH Tunnel to the service.";
    // Splitting gives three choices, None, Password and Public_Key; the default Password is one of
    // them.
    val = "None,Password,Public_Key".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHAuthMode";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHAuthMode", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHClientCert";
    workingValue = info.getProperty("sshclientcert", "").toString();
    desc = "A certificate to be used for authenticating the SSHUser.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHClientCert";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHClientCert", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHClientCertPassword";
    workingValue = info.getProperty("sshclientcertpassword", "").toString();
    desc = "The password of the SSHClientCert key if it has one.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHClientCertPassword";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHClientCertPassword", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHClientCertSubject";
    workingValue = info.getProperty("sshclientcertsubject", "*").toString();
    desc = "The subject of the SSH client certificate.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHClientCertSubject";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHClientCertSubject", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHClientCertType";
    workingValue = info.getProperty("sshclientcerttype", "PEMKEY_FILE").toString();
    desc = "The type of SSHClientCert private key.";
    // This list differs from the SSL certificate type list above, so the two properties offer
    // different choices. The default PEMKEY_FILE is in this one.
    val = "USER,MACHINE,PFXFILE,PFXBLOB,JKSFILE,JKSBLOB,PEMKEY_FILE,PEMKEY_BLOB,PPKFILE,PPKBLOB,XMLFILE,XMLBLOB".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHClientCertType";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHClientCertType", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHServer";
    workingValue = info.getProperty("sshserver", "").toString();
    desc = "The SSH server.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHServer";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHServer", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHPort";
    // The default 22 is text, like every other default in this method; nothing checks that it is
    // numeric.
    workingValue = info.getProperty("sshport", "22").toString();
    desc = "The SSH port.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHPort";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHPort", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHUser";
    workingValue = info.getProperty("sshuser", "").toString();
    desc = "The SSH user.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHUser";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHUser", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHPassword";
    workingValue = info.getProperty("sshpassword", "").toString();
    desc = "The SSH password.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHPassword";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHPassword", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SSHServerFingerprint";
    workingValue = info.getProperty("sshserverfingerprint", "").toString();
    desc = "The SSH server fingerprint.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SSHServerFingerprint";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SSHServerFingerprint", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "UseSSH";
    // The default false is text. Nothing here links UseSSH to the SSH entries above; each entry is
    // reported on its own.
    workingValue = info.getProperty("usessh", "false").toString();
    desc = "Whether to tunnel the Greenplum connection over SSH. Use SSH.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "UseSSH";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("UseSSH", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "FirewallAutoDetect";
    workingValue = info.getProperty("firewallautodetect", "False").toString();
    desc = "TBD.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "FirewallAutoDetect";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("FirewallAutoDetect", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "FirewallType";
    workingValue = info.getProperty("firewalltype", "NONE").toString();
    desc = "Specifies the protocol the provider uses to tunnel traffic through a proxy-based firewall.";
    // Four choices; the default NONE is the first of them.
    val = "NONE,TUNNEL,SOCKS4,SOCKS5".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "FirewallType";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("FirewallType", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "FirewallServer";
    workingValue = info.getProperty("firewallserver", "").toString();
    desc = "Identifies the IP address, DNS name, or host name of a proxy used to traverse a firewall and relay user queries to network resources.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "FirewallServer";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("FirewallServer", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "FirewallPort";
    // The default 0 is returned as text, like every other default in this method.
    workingValue = info.getProperty("firewallport", "0").toString();
    desc = "Specifies the TCP port to be used for a proxy-based firewall.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "FirewallPort";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("FirewallPort", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "FirewallUser";
    workingValue = info.getProperty("firewalluser", "").toString();
    desc = "Identifies the user ID of the account authenticating to a proxy-based firewall.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "FirewallUser";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("FirewallUser", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "FirewallPassword";
    workingValue = info.getProperty("firewallpassword", "").toString();
    desc = "Specifies the password of the user account authenticating to a proxy-based firewall.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "FirewallPassword";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("FirewallPassword", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Logfile";
    workingValue = info.getProperty("logfile", "").toString();
    desc = "Specifies the file path to the log file where the provider records its activities, such as authentication, query execution, and connection details.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Logfile";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Logfile", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Verbosity";
    workingValue = info.getProperty("verbosity", "1").toString();
    desc = "Specifies the verbosity level of the log file, which controls the amount of detail logged. Supported values range from 1 to 5.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Verbosity";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Verbosity", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "LogModules";
    workingValue = info.getProperty("logmodules", "").toString();
    desc = "Specifies the core modules to include in the log file. Use a semicolon-separated list of module names. By default, all modules are logged.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "LogModules";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("LogModules", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "MaxLogFileSize";
    // The default 100MB is text that includes its unit; nothing in this method parses it.
    workingValue = info.getProperty("maxlogfilesize", "100MB").toString();
    desc = "Specifies the maximum size of a single log file in bytes. For example, '10 MB'. When the file reaches the limit, the provider creates a new log file with the date and time appended to the name.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "MaxLogFileSize";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("MaxLogFileSize", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "MaxLogFileCount";
    // The default is the text -1, returned without being interpreted here.
    workingValue = info.getProperty("maxlogfilecount", "-1").toString();
    desc = "Specifies the maximum number of log files the provider retains. When the limit is reached, the oldest log file is deleted to make space for a new one.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "MaxLogFileCount";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("MaxLogFileCount", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Location";
    // The backslashes are escaped pairs in the Java literal, so the returned text holds single
    // backslashes. The %APPDATA% placeholder is left unexpanded.
    workingValue = info.getProperty("location", "%APPDATA%\\ExampleVendor\\Greenplum Data Provider\\Schema").toString();
    desc = "Specifies the location of a directory containing schema files that define tables, views, and stored procedures. Depending on your service's requirements, this may be expressed as either an absolute path or a relative path.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Location";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Location", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "BrowsableSchemas";
    workingValue = info.getProperty("browsableschemas", "").toString();
    desc = "Optional setting that restricts the schemas reported to a subset of all available schemas. For example, BrowsableSchemas=SchemaA,SchemaB,SchemaC .";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "BrowsableSchemas";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("BrowsableSchemas", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Tables";
    workingValue = info.getProperty("tables", "").toString();
    desc = "Optional setting that restricts the tables reported to a subset of all available tables. For example, Tables=TableA,TableB,TableC .";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Tables";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Tables", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Views";
    workingValue = info.getProperty("views", "").toString();
    desc = "Optional setting that restricts the views reported to a subset of the available tables. For example, Views=ViewA,ViewB,ViewC .";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Views";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Views", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "AllowPreparedStatement";
    // Boolean defaults in this method are strings, so True and true both appear, depending on the
    // block.
    workingValue = info.getProperty("allowpreparedstatement", "True").toString();
    desc = "Prepare a query statement before its execution.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "AllowPreparedStatement";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("AllowPreparedStatement", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "BatchSize";
    workingValue = info.getProperty("batchsize", "0").toString();
    desc = "Specifies the maximum number of rows included in each batch submitted during batch operations.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "BatchSize";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("BatchSize", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "ConnectionLifeTime";
    workingValue = info.getProperty("connectionlifetime", "0").toString();
    desc = "Specifies the maximum lifetime of a connection in seconds. When the specified time elapses, the provider closes the connection.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "ConnectionLifeTime";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("ConnectionLifeTime", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "ConnectOnOpen";
    workingValue = info.getProperty("connectonopen", "False").toString();
    desc = "Specifies whether the provider establishes a connection to Greenplum immediately upon opening the connection. Set ConnectOnOpen to True if immediate connectivity verification is necessary.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "ConnectOnOpen";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("ConnectOnOpen", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "FetchResultSetMetadata";
    workingValue = info.getProperty("fetchresultsetmetadata", "false").toString();
    desc = "This field sets whether the provider retrieves metadata pertaining to the schema and table name for resultset columns returned by the server.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "FetchResultSetMetadata";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("FetchResultSetMetadata", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "MaxRows";
    // The default -1 is text; this method does not range-check it or any other numeric default.
    workingValue = info.getProperty("maxrows", "-1").toString();
    desc = "Specifies the maximum number of rows returned for queries that do not include either aggregation or GROUP BY.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "MaxRows";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("MaxRows", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Other";
    workingValue = info.getProperty("other", "").toString();
    desc = "Specifies advanced connection properties for specialized scenarios. Use this property only under the guidance of our Support team to address specific issues.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Other";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Other", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "PoolIdleTimeout";
    workingValue = info.getProperty("poolidletimeout", "60").toString();
    desc = "Specifies the maximum idle time, in seconds, that a connection can remain in the pool before being closed.  Requires UseConnectionPooling=True.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "PoolIdleTimeout";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("PoolIdleTimeout", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "PoolMaxSize";
    // The pool defaults (60, 100, 1, 60) are independent strings; nothing here checks that
    // PoolMinSize stays at or below PoolMaxSize.
    workingValue = info.getProperty("poolmaxsize", "100").toString();
    desc = "Specifies the maximum number of connections allowed in the connection pool.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "PoolMaxSize";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("PoolMaxSize", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "PoolMinSize";
    workingValue = info.getProperty("poolminsize", "1").toString();
    desc = "Specifies the minimum number of connections to be maintained in the connection pool at all times.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "PoolMinSize";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("PoolMinSize", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "PoolWaitTime";
    workingValue = info.getProperty("poolwaittime", "60").toString();
    desc = "Specifies the maximum number of seconds a connection request waits for an available connection in the pool. If the wait exceeds this time, an error is returned.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "PoolWaitTime";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("PoolWaitTime", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "QueryPassthrough";
    workingValue = info.getProperty("querypassthrough", "true").toString();
    desc = "This option passes the query to the Greenplum server as is.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "QueryPassthrough";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("QueryPassthrough", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Readonly";
    workingValue = info.getProperty("readonly", "false").toString();
    desc = "Toggles read-only access to Greenplum from the provider.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Readonly";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Readonly", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "RTK";
    // The reported rtk comes only from info or the connection string. getPropertyInfo never reads
    // the static runtimeKey.
    workingValue = info.getProperty("rtk", "").toString();
    desc = "Specifies the runtime key for licensing the provider. If unset or invalid, the provider defaults to the standard licensing method. This property is only required in environments where the standard licensing method is unsupported or requires a runtime key.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "RTK";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("RTK", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "SupportUnboundedColumns";
    workingValue = info.getProperty("supportunboundedcolumns", "true").toString();
    desc = "When this property is set, the provider reports Int32.MaxValue as the size of the columns of data type 'bytea' and 'text'.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "SupportUnboundedColumns";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("SupportUnboundedColumns", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "Timeout";
    workingValue = info.getProperty("timeout", "30").toString();
    desc = "Specifies the maximum time, in seconds, that the provider waits for a server response before throwing a timeout error.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "Timeout";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("Timeout", workingValue, required, desc, val.length == 1 ? null : val);
    }
    propList.add(itemToEdit);
    name = "UseConnectionPooling";
    workingValue = info.getProperty("useconnectionpooling", "False").toString();
    desc = "Enables the connection pooling feature, which allows the provider to reuse existing connections instead of creating new ones for each request.";
    val = "".split(",");
    required = false;
    name = name.toLowerCase();
    if (items.containsKey(name)) {
      // Get the existing prop
      itemToEdit = items.get(name);
      itemToEdit.description = desc;
      itemToEdit.name = "UseConnectionPooling";
      itemToEdit.required = required;
      itemToEdit.choices = val.length == 1 ? null : val;
    } else {
      // Add the new prop
      itemToEdit = new ConnectionProperty("UseConnectionPooling", workingValue, required, desc, val.length == 1 ? null : val);
    }
    // UseConnectionPooling is the last entry. Names without a block above, including those from
    // getConnectionPropertyNames, are never reported by this path.
    propList.add(itemToEdit);
    
    ArrayList<DriverPropertyInfo> propertyInfos = new ArrayList<DriverPropertyInfo>();
    // Add each prop to the object
    for (int i = 0; i < propList.size(); i++) {
      // The list is walked in insertion order, so the returned array follows the block order
      // above.
      ConnectionProperty item = propList.get(i);
      String displayName = item.name;
      // Names equal to user or password in any case get one trailing space, so the returned names
      // are User followed by a space and Password followed by a space. Other names pass unchanged,
      // and the ConnectionProperty keeps the name without the space.
      if (displayName.equalsIgnoreCase("user")) {
        displayName = displayName + " ";
      } else if (displayName.equalsIgnoreCase("password")) {
        displayName = displayName + " ";
      }
      // createPropertyInfo copies these fields into a new DriverPropertyInfo. The choices array is
      // the same object, not a copy.
      propertyInfos.add(createPropertyInfo(displayName, item.value, item.required, item.description, item.choices));
    }
    
    // Convert to array
    return propertyInfos.toArray(new DriverPropertyInfo[0]);
  }

  /**
   * Builds a array of DriverPropertyInfo objects based on the specified product's
   * property definitions.
   * @param defs - the PropertyDefinitions used to generate the DriverPropertyInfo objects.
   * @return the constructed list of DriverPropertyInfo objects.
   */
  private DriverPropertyInfo[] getPropertyInfoFromDefinitions(PropertyDefinitions defs) {
    // Consumes defs through next(). Each row maps column 0 to the name, column 3 to the value,
    // column 6 to the required flag, column 5 to the description and column 4 to the choices.
    List<DriverPropertyInfo> dpis = new ArrayList<DriverPropertyInfo>();
    while (defs.next()) {
      // Build the array
      String[] choices = null;
      String possibleValues = defs.get(4);
      // Unlike the hand-written blocks, choices are set only when the text contains a comma. A,B
      // gives two choices, while a single A gives none.
      if (possibleValues.indexOf(",") > -1) {
        choices = possibleValues.split(",");
      }
      // required is true only when column 6 reads true in any letter case; any other text,
      // including an empty one, gives false.
      dpis.add(createPropertyInfo(defs.get(0), defs.get(3), defs.get(6).equalsIgnoreCase("true"), defs.get(5), choices));
    }
    // Sizing the array to dpis.size() lets toArray fill it in place rather than allocating another
    // one.
    return dpis.toArray(new DriverPropertyInfo[dpis.size()]);
  }

  /**
   * Retrieves the true value if the driver is JDBCCompliant.
   */
  @Override
  public boolean jdbcCompliant() {
    // Reports that the driver does not claim full JDBC compliance; the answer is fixed and does
    // not depend on the URL or the definitions used.
    return false;
  }

  /**
   * Not supported; always throws an UnsupportedOperationException.
   */
  @Override
  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  /**
   * Copies a property from the source properties into dest, keyed by its source name.
   * @param dest - The table to copy properties to.
   * @param destPropName - The property's display name.
   * @param source - The properties to copy from.
   * @param sourcePropName - The name of the source property.
   * @param defaultValue - The value to use if none was present in the source properties.
   */
  private static void copyProperty(Hashtable dest, String destPropName, Properties source, String sourcePropName, String defaultValue) {
    // The value is read before any test, so it is null when the key is absent. Each branch below
    // that calls toString first checks that the key is present. Entries are always stored under
    // sourcePropName.
    Object value = source.get(sourcePropName);
    // CustomizedLog is copied as the raw object when present, never turned into a string and never
    // given a default. Settings.nameEquals decides whether the name matches.
    if (Settings.nameEquals("CustomizedLog", sourcePropName)) {
      if (source.containsKey(sourcePropName)) {
        dest.put(sourcePropName, value);
      }
    } else if (value instanceof InputStream) {
      // An InputStream is kept as the stream object, because its toString would not carry the
      // stream's content.
      dest.put(sourcePropName, value);
    }
    else if (source.containsKey(sourcePropName)) {
      // A present non-stream value is stored in string form; for example, an Integer 30 becomes
      // the text 30.
      dest.put(sourcePropName, value.toString());
    } else if (defaultValue != null) {
      // An absent key gets the definition's default when one exists. With a null default, as in
      // the getConnectionPropertyNames pass, nothing is stored, which also avoids putting null
      // into the Hashtable.
      dest.put(sourcePropName, defaultValue);
    }
  }

  /**
   * Applies the same stream rule as copyProperty but without a presence check. The caller passes a
   * value it has just stored, and a null value would throw at toString.
   */
  private static void putValue(Hashtable dest, String key, Object value) {
    if (value instanceof InputStream) {
      dest.put(key, value);
    }
    else {
      dest.put(key, value.toString());
    }
  }

  /**
   * Builds the JDBC property record. The constructor receives a null value, which the next lines
   * overwrite, so the result holds exactly the five given fields.
   */
  private DriverPropertyInfo createPropertyInfo(String name, String value, boolean required, String description, String[] choices) {
    DriverPropertyInfo dpi;
    dpi = new DriverPropertyInfo(name, null);
    dpi.value = value;
    dpi.required = required;
    dpi.description = description;
    dpi.choices = choices;

    return dpi;
  }

  /**
   * A mutable holder that getPropertyInfo fills and edits in place. As a non-static inner class,
   * each instance also holds a reference to the driver that created it.
   */
  class ConnectionProperty {

    public String name;
    public String value;
    public boolean required;
    public String description;
    public String[] choices;

    /**
     * description and choices may be null, as for entries parsed from the connection string before
     * a block fills them in.
     */
    public ConnectionProperty(String name, String value, boolean required, String description, String[] choices) {
      this.name = name;
      this.value = value;
      this.required = required;
      this.description = description;
      this.choices = choices;
    }
  }
}
