package ui.listeners

// What a ModelProvider hands out; no model of the first commit is named.
class Model
