// Stand-in for the language framework: the tags that a definition or its nodes carry.
package io.intino.magritte.lang.model;

public enum Tag {
	Instance, Component, Terminal, Reactive
}
