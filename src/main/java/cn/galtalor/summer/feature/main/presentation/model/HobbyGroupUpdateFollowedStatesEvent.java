/*
 * An empty marker type, sent as an event that carries no data.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class HobbyGroupUpdateFollowedStatesEvent {
}
