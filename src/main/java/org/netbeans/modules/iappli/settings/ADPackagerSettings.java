package org.netbeans.modules.iappli.settings;

import com.ixvano.kvem.environment.FeliCaInterface;

import java.io.File;

import org.netbeans.modules.iappli.IappliModule;
import org.openide.options.SystemOption;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.SharedClassObject;

/** This system option is used to save / remember the state of all default
 * / DoJa packager settings.
 *
 */
public class ADPackagerSettings extends SystemOption {
	
    final static long serialVersionUID =-6315388400034301432L;

	/** property names */
	public static final String PROP_COMPILE_CONTENT	= "compileContent"; // NOI18N
	public static final String PROP_PREVERIFY			= "preverify"; // NOI18N
	public static final String PROP_VERIFY = "verify"; // NOI18N

	public static final String PROP_VERBOSE = "verbose"; // NOI18N

	public static final String PROP_DEBUGGER = "debugger"; // NOI18N
	public static final String PROP_PRIVATEINFO = "privateInfo"; // NOI18N
	public static final String PROP_USEMAILER = "useMailer"; // NOI18N
	public static final String PROP_MESSAGEAPP = "messageApp"; // NOI18N
	public static final String PROP_PHONETHEME = "phoneTheme"; // NOI18N
	public static final String PROP_LAUNCHTIME = "launchTime"; // NOI18N
	public static final String PROP_ALLOWEDHOST = "allowedHost"; // NOI18N
	public static final String PROP_LOCATIONINFO = "locationInfo"; // NOI18N
	public static final String PROP_FELICAONLINE = "felicaOnline"; // NOI18N
	public static final String PROP_FELICAOFFLINE = "felicaOffline"; // NOI18N
	
	/**
	 * Set once by the static initializer, which also loads the kjava library and calls
	 * IappliModule.setSettings(); if that block throws, this class cannot be initialized. The
	 * value comes from the doja.home property plus the bin directory, e.g. "/x" gives "/x/bin". If
	 * doja.home is unset, the concatenation passes "null/bin". The BeanInfo checks it against 4 to
	 * decide whether the felicaOnline and felicaOffline descriptors exist.
	 */
	public static int feliCaEmuDiv = 0;
	
	static {
		/* load kjava library*/
		System.loadLibrary("kjava");

		/* initialize settings object*/
		IappliModule.setSettings();

		/* load felica emulator config*/
		feliCaEmuDiv = FeliCaInterface.getFeliCaEmuDiv(System.getProperty("doja.home")
											+File.separator+"bin");
	}
    
	/* (non-Javadoc)
	 * @see org.openide.options.SystemOption#displayName()
	 */
	public String displayName() {
		// The display name is looked up in the bundle resolved through KJavaSettings, not this
		// class, so CTL_ADPackagerSettings must be defined there.
		return NbBundle.getBundle(KJavaSettings.class)
				.getString("CTL_ADPackagerSettings");
	}

	/* (non-Javadoc)
	 * @see org.openide.options.SystemOption#getHelpCtx()
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx(ADPackagerSettings.class);
	}
	/** is pre-verify enabled default value true */
	public boolean isPreverify() {
		// An unset property reads as true, so a fresh settings object reports every flag enabled.
		Boolean b = (Boolean)getProperty (PROP_PREVERIFY);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is pre-verify enabled default value true */
	public void setPreverify(boolean value) {
		// The old value is read before putProperty replaces it. On the first set it is null, not
		// the true that the getter reports.
		Boolean i = (Boolean)getProperty (PROP_PREVERIFY);
		putProperty (PROP_PREVERIFY, new Boolean(value));
		firePropertyChange (PROP_PREVERIFY, i, new Boolean (value));
	}
	
	/** is verify enabled default value true */
	public boolean isVerify() {
		Boolean b = (Boolean)getProperty (PROP_VERIFY);
		if (b == null) return true;
		else return b.booleanValue();			
	}

	/** is verify enabled default value true */
	public void setVerify(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_VERIFY);
		putProperty (PROP_VERIFY, new Boolean(value));
		firePropertyChange (PROP_VERIFY, i, new Boolean (value));
	}
	
	/** is verbose enabled default value true */
	public boolean isVerbose() {
		Boolean b = (Boolean)getProperty (PROP_VERBOSE);
		if (b == null) return true;
		else return b.booleanValue();			
	}

	/** is verbose enabled default value true */
	public void setVerbose(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_VERBOSE);
		putProperty (PROP_VERBOSE, new Boolean(value));
		firePropertyChange (PROP_VERBOSE, i, new Boolean (value));
	}

	/** is compile to se content enabled default value true */
	public boolean isCompileContent() {
		Boolean b = (Boolean)getProperty (PROP_COMPILE_CONTENT);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is compile to se content enabled default value true */
	public void setCompileContent(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_COMPILE_CONTENT);
		putProperty (PROP_COMPILE_CONTENT, new Boolean(value));
		firePropertyChange (PROP_COMPILE_CONTENT, i, new Boolean (value));
	}

	/** is debugger enabled default value true */
	public boolean isDebugger() {
		Boolean b = (Boolean)getProperty (PROP_DEBUGGER);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is debugger enabled default value true */
	public void setDebugger(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_DEBUGGER);
		putProperty (PROP_DEBUGGER, new Boolean(value));
		firePropertyChange (PROP_DEBUGGER, i, new Boolean (value));
	}

	/** is private info enabled default value true */
	public boolean isPrivateInfo() {
		Boolean b = (Boolean)getProperty (PROP_PRIVATEINFO);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is private info enabled default value true */
	public void setPrivateInfo(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_PRIVATEINFO);
		putProperty (PROP_PRIVATEINFO, new Boolean(value));
		firePropertyChange (PROP_PRIVATEINFO, i, new Boolean (value));
	}

	/** is mailer enabled default value true */
	public boolean isUseMailer() {
		Boolean b = (Boolean)getProperty (PROP_USEMAILER);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is mailer enabled default value true */
	public void setUseMailer(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_USEMAILER);
		putProperty (PROP_USEMAILER, new Boolean(value));
		firePropertyChange (PROP_USEMAILER, i, new Boolean (value));
	}

	/** is message app enabled default value true */
	public boolean isMessageApp() {
		Boolean b = (Boolean)getProperty (PROP_MESSAGEAPP);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is message app enabled default value true */
	public void setMessageApp(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_MESSAGEAPP);
		putProperty (PROP_MESSAGEAPP, new Boolean(value));
		firePropertyChange (PROP_MESSAGEAPP, i, new Boolean (value));
	}
	
	/** is phone theme enabled default value true */
	public boolean isPhoneTheme() {
		Boolean b = (Boolean)getProperty (PROP_PHONETHEME);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is phone theme enabled default value true */
	public void setPhoneTheme(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_PHONETHEME);
		putProperty (PROP_PHONETHEME, new Boolean(value));
		firePropertyChange (PROP_PHONETHEME, i, new Boolean (value));
	}

	/** is launch time enabled default value true */
	public boolean isLaunchTime() {
		Boolean b = (Boolean)getProperty (PROP_LAUNCHTIME);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is launch time enabled default value true */
	public void setLaunchTime(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_LAUNCHTIME);
		putProperty (PROP_LAUNCHTIME, new Boolean(value));
		firePropertyChange (PROP_LAUNCHTIME, i, new Boolean (value));
	}

	/** allowed host, default value empty */
	public String isAllowedHost() {
		String b = (String)getProperty (PROP_ALLOWEDHOST);
		// An unset host reads as the empty string rather than null.
		if (b == null) return "";
		else return b;		
	}

	/** allowed host, default value empty */
	public void setAllowedHost(String value) {
		String s = (String)getProperty (PROP_ALLOWEDHOST);
		// new String(value) throws NullPointerException for null, so this setter accepts only a
		// non-null host. Note that the getter for this value is named isAllowedHost, and the
		// BeanInfo binds that name.
		putProperty (PROP_ALLOWEDHOST, new String(value));
		firePropertyChange (PROP_ALLOWEDHOST, s, new String (value));
	}
	
	/** is location info enabled default value true */
	public boolean isLocationInfo() {
		Boolean b = (Boolean)getProperty (PROP_LOCATIONINFO);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is location info enabled default value true */
	public void setLocationInfo(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_LOCATIONINFO);
		putProperty (PROP_LOCATIONINFO, new Boolean(value));
		firePropertyChange (PROP_LOCATIONINFO, i, new Boolean (value));
	}
	
	/** is felica online enabled default value true */
	public boolean isFelicaOnline() {
		Boolean b = (Boolean)getProperty (PROP_FELICAONLINE);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is felica online enabled default value true */
	public void setFelicaOnline(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_FELICAONLINE);
		putProperty (PROP_FELICAONLINE, new Boolean(value));
		firePropertyChange (PROP_FELICAONLINE, i, new Boolean (value));
	}

	/** is felica offline enabled default value true */
	public boolean isFelicaOffline() {
		Boolean b = (Boolean)getProperty (PROP_FELICAOFFLINE);
		if (b == null) return true;
		else return b.booleanValue();		
	}

	/** is felica offline enabled default value true */
	public void setFelicaOffline(boolean value) {
		Boolean i = (Boolean)getProperty (PROP_FELICAOFFLINE);
		putProperty (PROP_FELICAOFFLINE, new Boolean(value));
		firePropertyChange (PROP_FELICAOFFLINE, i, new Boolean (value));
	}
	
	
	/** get reference to setting object
	 *@return ADPackagerSettings settings
	 */
	public static ADPackagerSettings getSettings() {
		// Passing true makes SharedClassObject create the shared instance if none exists yet, so
		// this returns the single instance.
		return (ADPackagerSettings)SharedClassObject.findObject(
				ADPackagerSettings.class, true);
	}
}
