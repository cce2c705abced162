/*
 * Adds nothing to ProgramLibrary; it is a separate type with the same members.
 */
package app.settings;

import app.gl.ProgramLibrary;

public class BaseSettingsItem extends ProgramLibrary {


}
