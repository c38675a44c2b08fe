/*
 * Describes the ADPackagerSettings bean to the JavaBeans introspector. A static initializer builds
 * one property descriptor per settings getter/setter pair and one property-change event set, and
 * the instance methods return those shared arrays. Whether the property array has twelve or
 * fourteen slots, and whether the two FeliCa descriptors are built, both depend on
 * ADPackagerSettings.feliCaEmuDiv. Display names and hints come from this class's resource bundle,
 * keyed PROP_ and HINT_ per property. getIcon lazily loads and caches its one configured icon.
 */
package org.netbeans.modules.iappli.settings;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ResourceBundle;

import org.openide.util.NbBundle;

/** BeanInfo for ADPackagerSettings option.
 *
 */
public class ADPackagerSettingsBeanInfo extends SimpleBeanInfo {
	/**
	 * Set once in the static block before any descriptor is built. getString throws
	 * MissingResourceException, which is not an IntrospectionException, for a missing PROP_ or
	 * HINT_ key, so that exception would escape class initialization.
	 */
	static ResourceBundle bundle;

	// property indexes
	private static final int PROPERTY_verbose			= 0;
	private static final int PROPERTY_preverify			= 1;
	private static final int PROPERTY_verify				= 2;
	private static final int PROPERTY_compileContent	= 3;
	private static final int PROPERTY_debugger			= 4;
	private static final int PROPERTY_privateInfo			= 5;
	private static final int PROPERTY_useMailer			= 6;
	private static final int PROPERTY_messageApp			= 7;
	private static final int PROPERTY_phoneTheme			= 8;
	private static final int PROPERTY_launchTime			= 9;
	private static final int PROPERTY_allowedHost			= 10;
	private static final int PROPERTY_locationInfo			= 11;
	/**
	 * The two FeliCa indexes are last. When feliCaEmuDiv is 4, the 12-slot array covers exactly
	 * indexes 0 to 11, and these two slots are never written.
	 */
	private static final int PROPERTY_felicaOnline		= 12;
	private static final int PROPERTY_felicaOffline		= 13;

	/**
	 * Static, so every instance of this BeanInfo shares it, and getPropertyDescriptors hands out
	 * this same array rather than a copy.
	 */
	private static PropertyDescriptor[] properties;

	/**
	 * Slot of the single entry in eventSets.
	 */
	private static final int EVENT_propertyChangeListener	= 0;

	private static EventSetDescriptor[] eventSets;

	static {
		// The bundle is resolved relative to this class's package, so the PROP_ and HINT_ keys
		// must be defined there.
		bundle = NbBundle.getBundle(ADPackagerSettingsBeanInfo.class);
		/* check if device is felica capable*/
        if (ADPackagerSettings.feliCaEmuDiv == 4) {
        	properties = new PropertyDescriptor[12];
        } else {
        	properties = new PropertyDescriptor[14];
        }
		// Property array 
		try {	
			// Each descriptor names its read and write methods explicitly. The introspector looks
			// them up by reflection on ADPackagerSettings and throws IntrospectionException if
			// either is absent, which ends this try block and leaves later slots null.
			properties[PROPERTY_verbose]	= new PropertyDescriptor ("verbose",ADPackagerSettings.class, "isVerbose", "setVerbose" ); // NOI18N
			properties[PROPERTY_verbose].setDisplayName (bundle.getString ("PROP_Verbose"));
			properties[PROPERTY_verbose].setShortDescription (bundle.getString ("HINT_Verbose"));
		
			properties[PROPERTY_preverify]	= new PropertyDescriptor ("preverify",ADPackagerSettings.class, "isPreverify", "setPreverify" ); // NOI18N
			properties[PROPERTY_preverify].setDisplayName (bundle.getString ("PROP_Preverify"));
			properties[PROPERTY_preverify].setShortDescription (bundle.getString ("HINT_Preverify"));
		
			properties[PROPERTY_verify]	= new PropertyDescriptor ("verify",ADPackagerSettings.class, "isVerify", "setVerify" ); // NOI18N
			properties[PROPERTY_verify].setDisplayName (bundle.getString ("PROP_Verify"));
			properties[PROPERTY_verify].setShortDescription (bundle.getString ("HINT_Verify"));		

			properties[PROPERTY_compileContent]	= new PropertyDescriptor ("compileContent",ADPackagerSettings.class, "isCompileContent", "setCompileContent" ); // NOI18N
			properties[PROPERTY_compileContent].setDisplayName (bundle.getString ("PROP_CompileContent"));
			properties[PROPERTY_compileContent].setShortDescription (bundle.getString ("HINT_CompileContent"));
			
			properties[PROPERTY_debugger]	= new PropertyDescriptor ("debugger",ADPackagerSettings.class, "isDebugger", "setDebugger" ); // NOI18N
			properties[PROPERTY_debugger].setDisplayName (bundle.getString ("PROP_Debugger"));
			properties[PROPERTY_debugger].setShortDescription (bundle.getString ("HINT_Debugger"));
			
			properties[PROPERTY_privateInfo]	= new PropertyDescriptor ("privateInfo",ADPackagerSettings.class, "isPrivateInfo", "setPrivateInfo" ); // NOI18N
			properties[PROPERTY_privateInfo].setDisplayName (bundle.getString ("PROP_PrivateInfo"));
			properties[PROPERTY_privateInfo].setShortDescription (bundle.getString ("HINT_PrivateInfo"));
			// Marked expert, so property sheets that separate expert features can hide this
			// setting from the basic view; from here on, every descriptor in this block gets the
			// same flag.
			properties[PROPERTY_privateInfo].setExpert(true);
			
			properties[PROPERTY_useMailer]	= new PropertyDescriptor ("useMailer",ADPackagerSettings.class, "isUseMailer", "setUseMailer" ); // NOI18N
			properties[PROPERTY_useMailer].setDisplayName (bundle.getString ("PROP_UseMailer"));
			properties[PROPERTY_useMailer].setShortDescription (bundle.getString ("HINT_UseMailer"));
			properties[PROPERTY_useMailer].setExpert(true);
			
			properties[PROPERTY_messageApp]	= new PropertyDescriptor ("messageApp",ADPackagerSettings.class, "isMessageApp", "setMessageApp" ); // NOI18N
			properties[PROPERTY_messageApp].setDisplayName (bundle.getString ("PROP_MessageApp"));
			properties[PROPERTY_messageApp].setShortDescription (bundle.getString ("HINT_MessageApp"));
			properties[PROPERTY_messageApp].setExpert(true);
			
			properties[PROPERTY_phoneTheme]	= new PropertyDescriptor ("phoneTheme",ADPackagerSettings.class, "isPhoneTheme", "setPhoneTheme" ); // NOI18N
			properties[PROPERTY_phoneTheme].setDisplayName (bundle.getString ("PROP_PhoneTheme"));
			properties[PROPERTY_phoneTheme].setShortDescription (bundle.getString ("HINT_PhoneTheme"));
			properties[PROPERTY_phoneTheme].setExpert(true);
			
			properties[PROPERTY_launchTime]	= new PropertyDescriptor ("launchTime",ADPackagerSettings.class, "isLaunchTime", "setLaunchTime" ); // NOI18N
			properties[PROPERTY_launchTime].setDisplayName (bundle.getString ("PROP_LaunchTime"));
			properties[PROPERTY_launchTime].setShortDescription (bundle.getString ("HINT_LaunchTime"));
			properties[PROPERTY_launchTime].setExpert(true);

			// This is the only String-typed property, and its read method is named isAllowedHost
			// rather than getAllowedHost. The descriptor's type is taken from that method's String
			// return.
			properties[PROPERTY_allowedHost]	= new PropertyDescriptor ("allowedHost",ADPackagerSettings.class, "isAllowedHost", "setAllowedHost" ); // NOI18N
			properties[PROPERTY_allowedHost].setDisplayName (bundle.getString ("PROP_AllowedHost"));
			properties[PROPERTY_allowedHost].setShortDescription (bundle.getString ("HINT_AllowedHost"));
			properties[PROPERTY_allowedHost].setExpert(true);
							
			properties[PROPERTY_locationInfo]	= new PropertyDescriptor ("locationInfo",ADPackagerSettings.class, "isLocationInfo", "setLocationInfo" ); // NOI18N
			properties[PROPERTY_locationInfo].setDisplayName (bundle.getString ("PROP_LocationInfo"));
			properties[PROPERTY_locationInfo].setShortDescription (bundle.getString ("HINT_LocationInfo"));
			properties[PROPERTY_locationInfo].setExpert(true);

			// The returned instance is discarded. SharedClassObject.findObject with true creates
			// the shared settings object if none exists yet, so only that lookup or creation
			// happens here.
			ADPackagerSettings.getSettings();
			
			// This uses the same test as the array sizing above, so the FeliCa slots are written
			// only when the 14-slot array was allocated.
			if (ADPackagerSettings.feliCaEmuDiv != 4) {
				properties[PROPERTY_felicaOnline]	= new PropertyDescriptor ("felicaOnline",ADPackagerSettings.class, "isFelicaOnline", "setFelicaOnline" ); // NOI18N
				properties[PROPERTY_felicaOnline].setDisplayName (bundle.getString ("PROP_FelicaOnline"));
				properties[PROPERTY_felicaOnline].setShortDescription (bundle.getString ("HINT_FelicaOnline"));
				properties[PROPERTY_felicaOnline].setExpert(true);
				
				properties[PROPERTY_felicaOffline]	= new PropertyDescriptor ("felicaOffline",ADPackagerSettings.class, "isFelicaOffline", "setFelicaOffline" ); // NOI18N
				properties[PROPERTY_felicaOffline].setDisplayName (bundle.getString ("PROP_FelicaOffline"));
				properties[PROPERTY_felicaOffline].setShortDescription (bundle.getString ("HINT_FelicaOffline"));
				properties[PROPERTY_felicaOffline].setExpert(true);
			}

		} catch (IntrospectionException e) {}
	
		// EventSet array
		eventSets = new EventSetDescriptor[1];

		// The empty String array gives no listener method names. The add and remove methods are
		// located on ADPackagerSettings by reflection.
		try {		
			eventSets[EVENT_propertyChangeListener]	= new EventSetDescriptor ( ADPackagerSettings.class, "propertyChangeListener", PropertyChangeListener.class, new String[0], "addPropertyChangeListener", "removePropertyChangeListener" ); // NOI18N
	
		} catch (IntrospectionException e) {}
	}

	/**
	 * In the BeanInfo contract, -1 means there is no default property or event.
	 */
	private static final int defaultPropertyIndex = -1;	
	private static final int defaultEventIndex = -1;

	public PropertyDescriptor[] getPropertyDescriptors() {
		return properties;
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		return eventSets;
	}

	public int getDefaultPropertyIndex() {
		return defaultPropertyIndex;
	}

	public int getDefaultEventIndex() {
		return defaultEventIndex;
	}

	private static Image iconColor16 = null;
	private static Image iconColor32 = null;
	private static Image iconMono16 = null;
	private static Image iconMono32 = null;

	private static final String iconNameC16 = "/org/netbeans/modules/iappli/resources/kjavaSettings.gif"; // NOI18N
	private static final String iconNameC32 = null;
	private static final String iconNameM16 = null;
	private static final String iconNameM32 = null;
		
	/**
	 * Each icon is loaded on first request and cached in its static field. Later calls return the
	 * cached Image, and an unrecognised type returns null.
	 */
	public java.awt.Image getIcon(int type) {
		switch(type) {
			case BeanInfo.ICON_COLOR_16x16:
                // Of the four icon names, only this one is non-null, so in practice only the 16x16
                // colour request can return an image.
                if (iconNameC16 == null) {
                    return null;
                } else {
                    if (iconColor16 == null) {
                        // loadImage resolves the absolute resource path through this class. If the
                        // resource cannot be read, it returns null, and then the next call tries
                        // again.
                        iconColor16 = loadImage( iconNameC16 );
                    }
                    return iconColor16;
                }
			case BeanInfo.ICON_COLOR_32x32:
                // This name is null, so a 32x32 colour request returns null without loading
                // anything.
                if (iconNameC32 == null) {
                    return null;
                } else {
                    if (iconColor32 == null) {
                        iconColor32 = loadImage( iconNameC32);
                    }
                    return iconColor32;
                }
			case BeanInfo.ICON_MONO_16x16:
				// Both monochrome names are null, so these two branches also return null.
				if (iconNameM16 == null) {
				    return null;
				} else {
				    if (iconMono16 == null) {
				        iconMono16 = loadImage (iconNameM16);
				    }
				    return iconMono16;
				}
			case BeanInfo.ICON_MONO_32x32:
				if (iconNameM32 == null) {
				    return null;
				} else {
				    if (iconMono32 == null) {
				        iconMono32 = loadImage (iconNameM32);
				    }
				    return iconMono32;
				}
				default: return null;
		}
	}
}
