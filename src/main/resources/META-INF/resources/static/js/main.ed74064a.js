/*! For license information please see main.ed74064a.js.LICENSE.txt */
(function () {
  "use strict";
  var root = document.getElementById("root");

  function el(tag, text) {
    var e = document.createElement(tag);
    if (text !== undefined) e.textContent = text;
    return e;
  }

  function getJson(path) {
    return fetch(path, { headers: { Accept: "application/json" } }).then(function (r) {
      if (!r.ok) throw new Error("GET " + path + ": HTTP " + r.status);
      return r.json();
    });
  }

  function fail(err) {
    var p = el("p", "Error: " + err.message);
    p.className = "error";
    root.appendChild(p);
  }

  var branch = el("p", "Default branch: ...");
  var list = el("ul");
  root.appendChild(branch);
  root.appendChild(list);

  getJson("/api/v2/config").then(function (c) {
    branch.textContent = "Default branch: " + c.defaultBranch;
  }).catch(fail);

  getJson("/api/v2/trees").then(function (t) {
    (t.references || []).forEach(function (ref) {
      var li = el("li");
      if (ref.type === "BRANCH") {
        var icon = el("img");
        icon.src = "/branchIcon.svg";
        icon.alt = "";
        li.appendChild(icon);
      }
      li.appendChild(document.createTextNode(ref.type + " " + ref.name + " "));
      li.appendChild(el("code", ref.hash || ""));
      list.appendChild(li);
    });
  }).catch(fail);
})();
