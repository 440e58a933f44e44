/*
 * Each Zoom command reports its type tag and builds its command line.
 */
package com.meldelix.wfframework.zoom.commands;

public interface ZoomCommand {

	public ZoomCommandEnum getTypeOfCommand();
	public String getZoomCommandString();
}
